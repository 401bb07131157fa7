/*
 * Checks the home grid against the server's wallpaper pages: the first page, its badges and
 * favorite marks, paging to the end, pull-to-refresh, a failed refresh with Retry, and a category
 * opened while offline. A cell exists only once its holder is bound, so every test waits for the
 * holder or item count it touches before reading a cell.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.home.HomeFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.WallpaperAdapter

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun MainActivity.rv() = findViewById<RecyclerView>(R.id.rvWallpapers)
    /**
     * The as? cast with orEmpty yields an empty list until the WallpaperAdapter is set, so waits
     * can poll this right from launch.
     */
    private fun MainActivity.items() = (rv().adapter as? WallpaperAdapter)?.items.orEmpty()
    private fun MainActivity.h(i: Int) = rv().findViewHolderForAdapterPosition(i)
    private fun MainActivity.cell(i: Int) = h(i)!!.itemView
    private fun MainActivity.on(i: Int, id: Int) = cell(i).findViewById<View>(id).isShown
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).isShown
    private fun MainActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun MainActivity.pull() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).pull()

    @Test
    fun job() {
        val a = launch().get()
        waitUntil { a.items().size == 20 && a.h(3) != null }
        assertEquals(2, (a.rv().layoutManager as GridLayoutManager).spanCount)
        assertFalse(a.shown(R.id.layoutNoInternet))
        assertFalse(a.on(0, R.id.ivLockedBadge))
        assertTrue(a.on(3, R.id.ivLockedBadge))
        // Waiting for the thumbnail's drawable makes sure that cell's image has loaded before the
        // cell is opened.
        waitUntil { a.cell(0).findViewById<ImageView>(R.id.ivThumbnail).drawable != null }
        a.cell(0).performClick(); idle()
        a.tap(R.id.btnFavorite)
        a.onBackPressedDispatcher.onBackPressed()
        waitUntil { a.h(1) != null && a.on(0, R.id.ivFavoriteMark) }
        assertFalse(a.on(1, R.id.ivFavoriteMark))
    }

    @Test
    fun pagingAndRefresh() {
        val a = launch().get()
        val vm = (a.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as HomeFragment).viewModel
        // Every poll scrolls 3000 px further to reach the next page load, until hasMore turns
        // false.
        waitUntil { a.rv().scrollBy(0, 3000); !vm.hasMore }
        repeat(3) { a.rv().scrollBy(0, 3000); idle() }
        assertEquals(64, a.items().size)
        // The 64 items come in 20-item pages as 20 + 20 + 20 + 4, and the three extra scrolls must
        // change neither the count nor page.
        assertEquals(5, vm.page)
        a.pull()
        waitUntil { a.items().size == 20 }
    }

    @Test
    fun failedRefreshThenRetry() {
        val a = launch().get()
        waitUntil { a.items().size == 20 }
        // The first page is already shown, so the no-internet layout can only come from the failed
        // refresh.
        StandIn.stop()
        a.pull()
        waitUntil { a.shown(R.id.layoutNoInternet) }
        StandIn.start()
        a.tap(R.id.btnRetry)
        waitUntil { a.shown(R.id.rvWallpapers) && !a.shown(R.id.layoutNoInternet) }
        assertEquals(20, a.items().size)
    }

    @Test
    fun offlineCategoryThenRetry() {
        val a = launch().get()
        a.tap(R.id.categoriesFragment)
        val c = a.findViewById<RecyclerView>(R.id.rvCategories)
        waitUntil { c.childCount > 0 }
        // Only the connectivity check goes offline while the server keeps running, and the assert
        // follows the click with no wait, so the check alone must decide.
        network(false)
        c.getChildAt(0).performClick(); idle()
        assertTrue(a.shown(R.id.layoutNoInternet))
        network(true)
        a.tap(R.id.btnRetry)
        waitUntil { a.items().size == 20 }
        assertTrue(a.items().all { it.categoryId == 1 })
        assertEquals("Nature", a.supportActionBar!!.title)
    }
}
