/*
 * Reads each adapter item's favorite flag from preferences, keyed by the item's image, and pushes
 * it into the adapter; an exception moves control to the home error step on the main dispatcher.
 */
package unnamed

import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshWallpaperStatesCoroutine(fragment: HomeFragment) {
    try {
        fragment.wallpaperAdapter.items.toList().forEach { wallpaper ->
            val favorite = fragment.preferences.value.getBoolean(wallpaper.image, false)
            fragment.wallpaperAdapter.setFavorite(wallpaper.image, favorite)
        }
    } catch (ignored: Exception) {
        withContext(Dispatchers.Main) {
            homeStateErrorCoroutine(fragment)
        }
    }
}
