/*
 * Drives the wallpaper detail screen end to end: favorite, save to the gallery, share, set on each
 * screen choice, then the premium unlock paid with credits while the image fails to load. v()
 * looks in the bottom sheet first when one is showing, so the same ids reach views in either the
 * sheet or the activity.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.app.WallpaperManager
import android.content.Intent
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.view.View
import android.widget.*
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import java.io.ByteArrayOutputStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWallpaperManager
import unnamed.WallpaperAdapter
import org.robolectric.shadows.ShadowDialog.getLatestDialog as sheet
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast as toast

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    lateinit var a: MainActivity
    fun v(id: Int): View = if (sheet()?.isShowing == true) sheet().findViewById(id) else a.findViewById(id)
    fun tap(id: Int) { v(id).performClick(); idle() }
    fun text(id: Int) = (v(id) as TextView).text.toString()
    fun heart() = shadowOf((v(R.id.btnFavorite) as ImageView).drawable).createdFromResId
    fun cell() = (v(R.id.rvWallpapers) as RecyclerView).takeIf { it.adapter is WallpaperAdapter }?.findViewHolderForAdapterPosition(0)?.itemView
    fun loaded() = waitUntil { !v(R.id.progressBar).isShown }
    /**
     * open() navigates straight to a Locked wallpaper without going through the list.
     */
    fun open() { Navigation.findNavController(a, R.id.nav_host_fragment).navigate(R.id.wallpaperDetailFragment, bundleOf("wallpaper" to Wallpaper("w.png", "Locked"))); loaded() }

    @Test
    fun job() {
        a = launch().get()
        waitUntil { cell() != null }
        cell()!!.performClick(); loaded()
        tap(R.id.btnFavorite)
        // Gives the gallery insert, expected at id 1, an in-memory stream to write into.
        shadowOf(a.contentResolver).registerOutputStream(android.net.Uri.parse("$EXTERNAL_CONTENT_URI/1"), ByteArrayOutputStream())
        tap(R.id.btnDownload); waitUntil { toast() == "Wallpaper saved to gallery" }
        tap(R.id.btnShare)
        // Reads the shared text from the send intent wrapped inside the chooser.
        assertTrue(shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/w01.png"))
        // Each button is paired with the wallpaper flags expected to hold a bitmap: 1 is
        // FLAG_SYSTEM and 2 is FLAG_LOCK.
        for ((b, f) in listOf(R.id.btnHomeScreen to listOf(1), R.id.btnLockScreen to listOf(2), R.id.btnBothScreens to listOf(1, 2))) {
            // The shadow is reset each round, so only this round's bitmaps count.
            ShadowWallpaperManager.reset(); tap(R.id.btnApply); tap(b)
            // Also waits for Apply to be enabled again, which happens only after the set has
            // finished.
            waitUntil { listOf(1, 2).filter { shadowOf(WallpaperManager.getInstance(a)).getBitmap(it) != null } == f && v(R.id.btnApply).isEnabled }
        }
        assertEquals("Wallpaper set successfully", toast())
        tap(R.id.btnApply); tap(R.id.btnClose); assertFalse(sheet().isShowing)
        tap(R.id.btnBack); cell()!!.performClick(); idle()
        // The favorite set earlier is still shown after going back and reopening the wallpaper.
        assertEquals(R.drawable.ic_favorite, heart())
        tap(R.id.btnFavorite); assertEquals(R.drawable.ic_favorite_border, heart())
    }

    @Test
    fun unlockAndUnloaded() {
        a = launch().get(); StandIn.stop(); open()
        assertEquals("Failed to load wallpaper", toast())
        // A fresh launch shows 2 credits; the unlock costs one, leaving 1.
        tap(R.id.btnApply); assertEquals("Available Credits: 2", text(R.id.tvCredits))
        tap(R.id.btnUnlock); assertEquals(1, a.getCredits())
        // The wallpaper is unlocked, but with no bitmap the set reports that it is not loaded.
        tap(R.id.btnLockScreen); assertEquals("Wallpaper not loaded yet", toast())
        a.setCredits(0); tap(R.id.btnBack); open()
        tap(R.id.btnApply); tap(R.id.btnUnlock)
        // With 0 credits the unlock is refused and the sheet stays on its unlock title.
        assertEquals("Not enough credits", toast()); assertEquals("Unlock Premium Wallpaper", text(R.id.tvTitle))
    }
}
