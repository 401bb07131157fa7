/*
 * Runs on each destination change and writes one visibility to both of MainActivity's bars; GONE
 * also frees their layout space for full-screen content.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.MainActivity
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R

/** Hides the toolbar and the bottom navigation on the intro and detail screens, shows them elsewhere. */
class NavSyncListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val visibility =
            if (destination.id == R.id.introFragment || destination.id == R.id.wallpaperDetailFragment) View.GONE else View.VISIBLE
        activity.binding.toolbar.visibility = visibility
        activity.binding.bottomNavigationView.visibility = visibility
    }
}
