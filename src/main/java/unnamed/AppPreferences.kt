/*
 * Opens the app's private app_prefs file; every instance reads and writes the same file.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R

/**
 * The app's SharedPreferences ("isFirstTimeLaunch" picks intro or home). AppPreferences(11, activity)
 * is the splash install below API 31: install() leaves the starting theme for the app theme.
 */
class AppPreferences(kind: Int, private val context: Context) {

    constructor(context: Context) : this(0, context)

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /**
     * Sets the app theme on the context; it takes effect only for views inflated after the call.
     */
    fun install() {
        context.setTheme(R.style.AppTheme)
    }
}
