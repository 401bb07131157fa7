/*
 * Checks the app shell around the navigation graph. The intro of a first launch hides the toolbar
 * and bottom bar. Later launches show four tabs whose destination, title and checked item stay in
 * step, Back leads home and then finishes, and a detail screen hides both bars until Back. Credits
 * set in one launch must be read back by the next.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.core.os.bundleOf

/** The app shell: start screen, toolbar and bottom navigation, Back, credits. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

    private val MainActivity.nav: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Current screen, its toolbar title and the checked bottom item all agree. */
    private fun MainActivity.assertOn(id: Int, title: String) {
        assertEquals(id, nav.currentDestination!!.id)
        assertEquals(title, supportActionBar!!.title)
        // Bottom-bar item ids equal the destination ids, so one id checks both the screen and its
        // item.
        assertTrue(binding.bottomNavigationView.menu.findItem(id).isChecked)
        // Top-level screens show no Up arrow, so the DISPLAY_HOME_AS_UP bit must be clear.
        assertEquals(0, supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
    }

    @Test
    fun startJob() {
        val first = launch(firstLaunch = true).get()
        assertEquals(R.id.introFragment, first.nav.currentDestination!!.id)
        assertEquals(View.GONE, first.binding.toolbar.visibility)
        assertEquals(View.GONE, first.binding.bottomNavigationView.visibility)
        // A first launch starts with 2 credits; the 1 set here must be what the next launch reads
        // after this activity finishes.
        assertEquals(2, first.getCredits())
        first.setCredits(1)
        first.finish()

        val activity = launch().get()
        assertEquals(1, activity.getCredits())
        assertEquals(View.VISIBLE, activity.binding.toolbar.visibility)
        assertEquals(4, activity.binding.bottomNavigationView.menu.size())
        activity.assertOn(R.id.homeFragment, "Home")
        activity.tap(R.id.categoriesFragment)
        activity.assertOn(R.id.categoriesFragment, "Categories")
        activity.tap(R.id.favoritesFragment)
        activity.assertOn(R.id.favoritesFragment, "Favorites")
        activity.tap(R.id.settingsFragment)
        activity.assertOn(R.id.settingsFragment, "Settings")
        activity.tap(R.id.homeFragment)
        activity.assertOn(R.id.homeFragment, "Home")
        activity.tap(R.id.favoritesFragment)
        // Back from Favorites returns to Home, and Back on Home finishes the activity.
        activity.back()
        activity.assertOn(R.id.homeFragment, "Home")
        activity.back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailHidesTheBarsUntilBack() {
        val activity = launch().get()
        activity.tap(R.id.favoritesFragment)
        // Navigating straight to the detail screen with a Wallpaper argument keeps this test
        // independent of server data.
        activity.nav.navigate(R.id.wallpaperDetailFragment, bundleOf("wallpaper" to Wallpaper("a.jpg", "Free")))
        idle()
        assertEquals(View.GONE, activity.binding.toolbar.visibility)
        assertEquals(View.GONE, activity.binding.bottomNavigationView.visibility)
        activity.back()
        activity.assertOn(R.id.favoritesFragment, "Favorites")
        assertEquals(View.VISIBLE, activity.binding.toolbar.visibility)
        assertEquals(View.VISIBLE, activity.binding.bottomNavigationView.visibility)
    }
}
