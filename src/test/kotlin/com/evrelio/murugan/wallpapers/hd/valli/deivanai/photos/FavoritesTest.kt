/*
 * Drives the favorites tab through MainActivity: wallpapers are favorited on their detail screens,
 * listed on the tab, opened there with their lock intact and removed by long presses. The
 * favorites preferences are seeded before launch or read back to check what was stored. Steps that
 * need a server answer poll with waitUntil, since answers arrive on other threads and reach the
 * views only when the main looper is idled.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.WallpaperAdapter

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    private val favorites get() = context.getSharedPreferences("favorites", Context.MODE_PRIVATE)

    private fun Activity.tab(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun Activity.emptyShown() = findViewById<View>(R.id.emptyStateContainer).isShown
    /**
     * The cast throws if the favorites list has no WallpaperAdapter yet, and waitUntil does not
     * catch it.
     */
    private fun Activity.images() = (list(R.id.rvFavorites).adapter as WallpaperAdapter).items.map { it.image }
    /**
     * The !! fails for a row that is not laid out yet, so callers wait for its holder first.
     */
    private fun RecyclerView.item(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun savedInDetailShownOpenedAndRemoved() {
        val activity = launch().get()
        activity.tab(R.id.favoritesFragment)
        waitUntil { activity.emptyShown() }
        // Favorite the first (Free) and the fourth (Locked) wallpaper on their detail screens.
        activity.tab(R.id.homeFragment)
        // Positions 0 and 3 of the home grid hold w01 and w04, the images the favorites list must
        // show, in that order.
        for (position in listOf(0, 3)) {
            waitUntil { activity.list(R.id.rvWallpapers).let { it.adapter is WallpaperAdapter && it.findViewHolderForAdapterPosition(position) != null } }
            activity.list(R.id.rvWallpapers).item(position).performClick(); idle()
            activity.findViewById<View>(R.id.btnFavorite).performClick()
            activity.onBackPressedDispatcher.onBackPressed(); idle()
        }
        activity.tab(R.id.favoritesFragment)
        waitUntil { activity.images() == listOf("wallpapers/w01.png", "wallpapers/w04.png") }
        assertFalse(activity.emptyShown())

        // The Locked one opens still locked: its sheet offers the unlock.
        waitUntil { activity.list(R.id.rvFavorites).findViewHolderForAdapterPosition(1) != null }
        activity.list(R.id.rvFavorites).item(1).performClick(); idle()
        // Position 1 is w04; the premium badge on its detail screen shows that it kept its lock.
        assertTrue(activity.findViewById<View>(R.id.ivPremiumBadge).isShown)
        activity.findViewById<View>(R.id.btnApply).performClick(); idle()
        // getLatestDialog returns the most recently shown dialog, which is the sheet that Apply
        // just opened.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Unlock Premium Wallpaper", sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        sheet.dismiss(); activity.onBackPressedDispatcher.onBackPressed(); idle()

        // Long presses remove them from the list and the store; the empty state returns at the end.
        waitUntil { activity.images().size == 2 && activity.list(R.id.rvFavorites).findViewHolderForAdapterPosition(1) != null }
        activity.list(R.id.rvFavorites).item(1).performLongClick()
        waitUntil { activity.images() == listOf("wallpapers/w01.png") }
        // The removal must reach the preferences, not only the adapter.
        assertEquals(setOf("wallpapers/w01.png"), favorites.all.keys)
        assertFalse(activity.emptyShown())
        activity.list(R.id.rvFavorites).item(0).performLongClick()
        waitUntil { activity.emptyShown() }
        assertTrue(favorites.all.isEmpty())
    }

    @Test
    fun listIsTheServersWallpapersOfTheStoredKeys() {
        // w64 lies beyond the first page and is Locked; the other key is on no server page.
        favorites.edit().putBoolean("wallpapers/w64.png", true).putBoolean("wallpapers/gone.png", true)
            .putBoolean("wallpapers/w02.png", false).commit()
        val activity = launch().get()
        activity.tab(R.id.favoritesFragment)
        waitUntil { activity.images().isNotEmpty() }
        val adapter = activity.list(R.id.rvFavorites).adapter as WallpaperAdapter
        // w64 is found although it lies past the first page, gone.png is dropped, and w02, stored
        // as false, is left out too; pairing each image with its type also checks that the type is
        // the server's.
        assertEquals(listOf("wallpapers/w64.png" to "Locked"), adapter.items.map { it.image to it.type })
    }

    @Test
    fun serverDownSaysSoAndShowsNoList() {
        favorites.edit().putBoolean("wallpapers/w01.png", true).commit()
        val activity = launch().get()
        // The server is stopped after launch but before the tab opens, so the favorites request is
        // the one that fails.
        StandIn.stop()
        activity.tab(R.id.favoritesFragment)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Failed to load favorites" }
        assertTrue(activity.images().isEmpty())
        // After a failure the list stays empty but the empty-state view stays hidden, so a failed
        // load is not shown as having no favorites.
        assertFalse(activity.emptyShown())
    }
}
