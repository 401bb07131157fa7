/*
 * Collects preference keys whose stored value is boolean true and treats them as favorites, then
 * passes the list to the fragment's refresh step on the main dispatcher; an exception sends
 * control to the fragment's error step there instead.
 */
package unnamed

import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.favorites.FavoritesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFavoriteKeysCoroutine(fragment: FavoritesFragment) {
    try {
        val favoriteKeys = mutableListOf<String>()
        // Entries that are false or not boolean are skipped, so an empty store gives an empty
        // list.
        fragment.preferences.value.all.forEach { (key, value) ->
            if (value is Boolean && value) {
                favoriteKeys.add(key)
            }
        }
        withContext(Dispatchers.Main) {
            refreshFavoriteListCoroutine(favoriteKeys, fragment)
        }
    } catch (ignored: Exception) {
        withContext(Dispatchers.Main) {
            favoriteListErrorCoroutine(fragment)
        }
    }
}

class LoadFavoriteKeysCoroutine(
    private val fragment: FavoritesFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadFavoriteKeysCoroutine(fragment)
}
