/*
 * Stores or clears a wallpaper's favorite flag, keyed by its image, then reports the result to the
 * favorites fragment on the main dispatcher; an exception goes to the fragment's error step
 * instead.
 */
package unnamed

import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.favorites.FavoritesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setFavoriteCoroutine(wallpaper: Wallpaper, fragment: FavoritesFragment, favorite: Boolean) {
    try {
        val editor = fragment.preferences.value.edit()
        if (favorite) {
            editor.putBoolean(wallpaper.image, true)
        } else {
            // Removing the key instead of storing false leaves only true entries in the store, and
            // the key-loading step relies on that.
            editor.remove(wallpaper.image)
        }
        editor.apply()
        withContext(Dispatchers.Main) {
            favoriteSaveCoroutine(wallpaper, fragment, favorite)
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            favoriteErrorCoroutine(fragment)
        }
    }
}
