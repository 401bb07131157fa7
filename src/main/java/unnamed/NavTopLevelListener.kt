/*
 * Keeps the action bar in step with navigation: each destination change sets the title and shows
 * the up arrow everywhere except the ids in config.topLevelDestinations.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Toolbar title from the destination's label; the up arrow is off on the top-level destinations. */
class NavTopLevelListener(private val activity: AppCompatActivity, private val config: DestinationConfig) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Without a support action bar the change is ignored.
        val actionBar = activity.supportActionBar ?: return
        actionBar.title = destination.label
        actionBar.setDisplayHomeAsUpEnabled(destination.id !in config.topLevelDestinations)
    }
}
