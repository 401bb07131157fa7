/*
 * Walks the three-page intro of a first launch, moving by drag, by dot taps and by the button, and
 * checks at each stop that the pager, dots, button text, page title, first-launch flag and
 * destination agree. Get Started clears the flag and opens home; Back then finishes the activity,
 * and a fresh MainActivity starts on home.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.widget.Button
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppPreferences

/** The intro: pages, dots, the button and Get Started. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {

    @Test
    fun introJob() {
        val a = launch(firstLaunch = true).get()
        val pager = a.findViewById<ViewPager2>(R.id.viewPager)
        val dots = a.findViewById<TabLayout>(R.id.dotsIndicator)
        val button = a.findViewById<Button>(R.id.btnGetStarted)
        fun at(x: MainActivity = a) = Navigation.findNavController(x, R.id.nav_host_fragment).currentDestination!!.id
        // The default of true makes a missing key read as a first launch.
        fun first() = AppPreferences(context).prefs.getBoolean("isFirstTimeLaunch", true)
        fun page(page: Int, text: String, title: String) {
            // Page changes animate, so reading before the pager is idle could catch it between
            // pages.
            waitUntil { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
            // The pager's first child is its internal RecyclerView, whose holder at the page
            // position is that page's view.
            val item = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
            assertEquals(listOf(page, page, text, true, true, R.id.introFragment), listOf(pager.currentItem,
                dots.selectedTabPosition, "${button.text}", item.findViewById<TextView>(R.id.tvIntroTitle).text.startsWith(title), first(), at()))
        }
        assertEquals(3, dots.tabCount)
        page(0, "Next", "Start Your Day")
        // A drag left by 60% of the width passes the halfway point, so the pager settles on page
        // 1.
        pager.beginFakeDrag(); pager.fakeDragBy(-pager.width * 0.6f); pager.endFakeDrag()
        page(1, "Next", "Explore Sacred")
        dots.getTabAt(0)!!.view.performClick()
        page(0, "Next", "Start Your Day")
        button.performClick()
        page(1, "Next", "Explore Sacred")
        dots.getTabAt(2)!!.view.performClick()
        page(2, "Get Started", "Never Miss")
        button.performClick(); idle()
        assertEquals(listOf(false, R.id.homeFragment), listOf(first(), at()))
        a.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(true, a.isFinishing)
        // This activity is built directly rather than through launch, which would set the flag
        // itself, so starting on home shows that Get Started stored the flag.
        assertEquals(R.id.homeFragment, at(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
    }
}
