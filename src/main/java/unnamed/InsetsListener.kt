/*
 * Applies system bar insets as padding and returns them unconsumed, so views below also receive
 * them.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a view by the system bar on its edge: 25 the toolbar and 10 the detail top bar at the top,
 * 11 the detail bottom actions at the bottom, 23 the intro root at both.
 */
open class InsetsListener(private val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val top = if (kind == 11) view.paddingTop else bars.top
        val bottom = if (kind == 11 || kind == 23) bars.bottom else view.paddingBottom
        // Padding is set, not added, so repeated passes don't grow it; with bars top 24 and bottom
        // 48, kind 11 and top padding 8 give 8 top and 48 bottom.
        view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
        return insets
    }
}
