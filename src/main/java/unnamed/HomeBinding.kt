/*
 * Home screen views: the wallpaper grid, pull-to-refresh and a no-internet layout with retry.
 */
package unnamed

import android.view.View

class HomeBinding(
    @JvmField val root: View,
    @JvmField val btnRetry: View,
    @JvmField val layoutNoInternet: View,
    @JvmField val rvWallpapers: View,
    @JvmField val swipeRefreshLayout: View
)
