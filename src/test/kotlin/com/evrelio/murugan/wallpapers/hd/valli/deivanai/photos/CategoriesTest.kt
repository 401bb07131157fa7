/*
 * UI tests of the categories tab: titles load, a pull-to-refresh shows and then clears the
 * progress bar, and tapping a category opens its wallpapers filtered and titled. The no-internet
 * layout appears offline, goes away after a retry, and returns when the server sends a malformed
 * answer.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.categories.CategoriesFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.WallpaperAdapter

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).isShown
    /**
     * Null until the RecyclerView has laid out that row.
     */
    private fun MainActivity.row(i: Int) = findViewById<RecyclerView>(R.id.rvCategories).findViewHolderForAdapterPosition(i)?.itemView

    @Test
    fun titlesRefreshAndOpenFiltered() {
        val a = launch().get()
        a.tap(R.id.categoriesFragment)
        waitUntil { a.row(3) != null }
        assertEquals("Abstract", a.row(1)!!.findViewById<TextView>(R.id.tvCategoryTitle).text)
        val swipe = a.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipe.isRefreshing = true
        // A fast answer can end the load within pull(), so the bar is checked as loading starts.
        var progressShown = false
        (a.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as CategoriesFragment)
            .viewModel.loading.observeForever { if (it) progressShown = a.shown(R.id.progressBar) }
        swipe.pull()
        assertTrue(progressShown)
        waitUntil { !a.shown(R.id.progressBar) && !swipe.isRefreshing }
        a.row(1)!!.performClick(); idle()
        assertEquals("Abstract", a.supportActionBar!!.title)
        val list = a.findViewById<RecyclerView>(R.id.rvWallpapers)
        waitUntil { (list.adapter as? WallpaperAdapter)?.items?.isNotEmpty() == true }
        // Row 1 is Abstract, and all of its wallpapers carry category id 2.
        assertTrue((list.adapter as WallpaperAdapter).items.all { it.categoryId == 2 })
    }

    @Test
    fun offlineRetryAndFailedAnswer() {
        val a = launch().get()
        // The network is turned off before the tab opens, so its first load finds no connection.
        network(false)
        a.tap(R.id.categoriesFragment)
        assertTrue(a.shown(R.id.layoutNoInternet))
        network(true)
        a.tap(R.id.btnRetry)
        waitUntil { a.row(3)?.isShown == true }
        assertFalse(a.shown(R.id.layoutNoInternet))
        // Restarts StandIn from a one-line file, after which the categories load must fail and
        // show the no-internet layout.
        StandIn.start(File.createTempFile("bad", ".tsv").apply { writeText("category\t1\n") }.path)
        // Leaving the tab and reopening it makes the screen load again from the new data.
        a.tap(R.id.homeFragment)
        a.tap(R.id.categoriesFragment)
        waitUntil { a.shown(R.id.layoutNoInternet) }
        assertFalse(a.shown(R.id.rvCategories))
    }
}
