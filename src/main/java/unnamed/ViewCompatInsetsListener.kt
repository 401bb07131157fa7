/*
 * Bridges the platform insets callback to the compat InsetsListener by converting the insets to
 * WindowInsetsCompat and converting the returned value back.
 */
package unnamed

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/** The bottom navigation's insets listener: pads it by the navigation bar. */
class ViewCompatInsetsListener : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets =
        InsetsListener(11).onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets, view)).toWindowInsets()!!
}
