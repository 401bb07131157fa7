/*
 * Switches the activity to AppTheme; setTheme affects only views inflated after the call.
 */
package unnamed

import android.app.Activity
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R

/** API 31+: leaves the starting theme for the app theme before the content is set. */
class SplashScreenApi31(private val activity: Activity) {

    fun install() {
        activity.setTheme(R.style.AppTheme)
    }
}
