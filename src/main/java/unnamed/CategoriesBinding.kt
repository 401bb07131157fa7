/*
 * Holds the categories screen's views: the list, refresh, progress and a no-internet layout with
 * retry.
 */
package unnamed

import android.view.View

class CategoriesBinding(
    @JvmField val root: View,
    @JvmField val btnRetry: View,
    @JvmField val layoutNoInternet: View,
    @JvmField val progressBar: View,
    @JvmField val rvCategories: View,
    @JvmField val swipeRefreshLayout: View,
    kind: Int
)
