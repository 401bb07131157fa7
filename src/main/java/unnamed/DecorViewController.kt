package unnamed

import android.view.View

/**
 * Holds the window's decor view for an InsetsController.
 */
class DecorViewController(@JvmField val view: View)
