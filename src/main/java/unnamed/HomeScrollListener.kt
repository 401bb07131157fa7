/*
 * Triggers Home's next-page load from the grid's scroll position, reading paging state from the
 * fragment's view model.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.home.HomeFragment

/** Scrolling down to the last two rows loads the next page, while there is one and none is loading. */
class HomeScrollListener(private val fragment: HomeFragment, private val layoutManager: GridLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = fragment.viewModel
        // Example: with 40 items, a last visible position of 36 reaches 40 − 4 and loads; upward
        // scrolls (dy ≤ 0) never do.
        if (dy > 0 && viewModel.hasMore && !viewModel.loadingMore &&
            layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 4
        ) {
            viewModel.load(false)
        }
    }
}
