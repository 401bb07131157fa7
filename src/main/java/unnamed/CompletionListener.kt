/*
 * Serves two callbacks: bottom-nav selection casts target to NavController, while the task
 * callback ignores target and only logs failures.
 */
package unnamed

import android.util.Log
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.google.android.material.navigation.NavigationBarView

/**
 * 12: the bottom navigation's item listener (target the NavController): switches to the item's
 * top-level screen. 20: the review task's outcome (target the detail fragment): logs a failure.
 */
class CompletionListener(private val kind: Int, private val target: Any) :
    NavigationBarView.OnItemSelectedListener, (Task) -> Unit {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Single-top with a non-inclusive pop to Home keeps Home at the base and stops repeated
        // taps from stacking copies.
        val options = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.homeFragment, false).build()
        (target as NavController).navigate(item.itemId, null, options)
        // Returning true marks the tapped item selected.
        return true
    }

    override fun invoke(task: Task) {
        val exception = task.exception
        if (exception != null) Log.e("ReviewFlow", "Review request failed", exception)
    }
}
