/*
 * Opens MainActivity against the local server and prints the toolbar title, every visible
 * non-blank text and the item count of each visible list, in layout order. The wait ends at the
 * first visible RecyclerView whose adapter is not a ShimmerAdapter and has items. If none appears,
 * runCatching swallows the timeout and the screen is printed as it stands.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ShimmerAdapter

/**
 * The README's start command (not part of the test run): starts the stand-in server and MainActivity
 * against it, waits for the screen's data and prints what the opened screen shows.
 * `-Dfirst=true` opens it as a first launch.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = launch(System.getProperty("first") == "true").get()
        val content = activity.findViewById<ViewGroup>(R.id.nav_host_fragment)
        runCatching { waitUntil { shown(content).any { it is RecyclerView && it.adapter !is ShimmerAdapter && it.adapter?.itemCount ?: 0 > 0 } } }
        println("== ${activity.supportActionBar?.title ?: ""}")
        shown(activity.window.decorView).forEach { view ->
            when (view) {
                is TextView -> if (view.text.isNotBlank()) println(view.text)
                is RecyclerView -> println("[list of ${view.adapter?.itemCount} items]")
            }
        }
    }

    /**
     * Walks parents before their children, in layout order; a view that is not shown cuts off its
     * whole subtree.
     */
    private fun shown(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())
}
