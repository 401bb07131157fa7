/*
 * Persists a wallpaper's favorite flag in the same way as the favorites variant, but sends the
 * result to the home fragment's save or error step on the main dispatcher.
 */
package unnamed

import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setHomeFavoriteCoroutine(wallpaper: Wallpaper, fragment: HomeFragment, favorite: Boolean) {
    try {
        val editor = fragment.preferences.value.edit()
        if (favorite) {
            editor.putBoolean(wallpaper.image, true)
        } else {
            editor.remove(wallpaper.image)
        }
        // apply() writes to disk in the background, so the save step can run before the write
        // finishes, while in-memory reads already see the change.
        editor.apply()
        withContext(Dispatchers.Main) {
            homeFavoriteSaveCoroutine(wallpaper, fragment, favorite)
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            homeFavoriteErrorCoroutine(fragment)
        }
    }
}
