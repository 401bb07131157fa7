/*
 * The callback is registered enabled, so it receives every back press while its owner is active;
 * previousBackStackEntry is null on the start destination, which is where finish() runs.
 */
package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController

/** Back pops to the screen before; with nothing left to pop it finishes the activity. */
class BackPressCallback(private val navController: NavController, private val activity: Activity) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (navController.previousBackStackEntry != null) navController.popBackStack() else activity.finish()
    }
}
