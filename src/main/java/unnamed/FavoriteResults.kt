/*
 * Holds the helpers the favorites screen calls: one rebuilds the list by scanning every server
 * page for stored keys, and others toast errors or drop an unfavorited item. List updates end in
 * showFavorites, which replaces the adapter list and toggles the empty state.
 */
package unnamed

import android.widget.Toast
import androidx.core.view.isVisible
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.favorites.FavoritesFragment

/**
 * Lists the server's wallpapers whose image is a stored key, so each keeps its real type (a
 * "Locked" one stays locked). A failed fetch throws to the caller, which shows the error.
 */
suspend fun refreshFavoriteListCoroutine(keys: List<String>, fragment: FavoritesFragment) {
    val favorites = mutableListOf<Wallpaper>()
    var offset = 0
    // keys never changes inside the loop, so it runs until an empty page or a failure; empty keys
    // skip fetching and show an empty list.
    while (keys.isNotEmpty()) {
        val response = ApiServiceProvider.service.fetchAllWallpapers(offset, 50)
        if (!response.status) throw IllegalStateException("Failed to load wallpapers")
        if (response.data.isEmpty()) break
        response.data.filterTo(favorites) { it.image in keys }
        // Offset advances by the page's real size; pages of 50, 50 and 20 give offsets 0, 50 and
        // 100, then 120 returns empty.
        offset += response.data.size
    }
    showFavorites(favorites, fragment)
}

fun favoriteListErrorCoroutine(fragment: FavoritesFragment) {
    Toast.makeText(fragment.requireContext(), R.string.favorites_load_error, Toast.LENGTH_SHORT).show()
}

/** An unfavorited wallpaper leaves the list. */
fun favoriteSaveCoroutine(wallpaper: Wallpaper, fragment: FavoritesFragment, favorite: Boolean) {
    if (!favorite) {
        showFavorites(fragment.wallpaperAdapter.items.filter { it.image != wallpaper.image }, fragment)
    }
}

fun favoriteErrorCoroutine(fragment: FavoritesFragment) {
    Toast.makeText(fragment.requireContext(), R.string.favorites_update_error, Toast.LENGTH_SHORT).show()
}

private fun showFavorites(wallpapers: List<Wallpaper>, fragment: FavoritesFragment) {
    fragment.wallpaperAdapter.submitList(wallpapers)
    fragment.binding.emptyStateContainer.isVisible = wallpapers.isEmpty()
}
