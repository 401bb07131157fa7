/*
 * A single observer class for three settings values, with kind choosing the reaction: 0 shows the
 * tertiary view and stops both the spinner and the no-internet layout, 1 mirrors the loading flag
 * on the swipe spinner, 2 shows no-internet for any non-null error.
 */
package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.settings.SettingsFragment

class SettingsObserver(private val fragment: SettingsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                (binding.tertiary as View).visibility = View.VISIBLE
                binding.layoutNoInternet!!.visibility = View.GONE
                (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
            }
            1 -> (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = value as Boolean
            2 -> if (value != null) fragment.showNoInternet()
        }
    }
}
