/*
 * Views of the favorites screen: the list and the empty-state container.
 */
package unnamed

import android.view.View

class FragmentFavoritesBinding(
    @JvmField val root: View,
    @JvmField val emptyStateContainer: View,
    @JvmField val recyclerView: View
)
