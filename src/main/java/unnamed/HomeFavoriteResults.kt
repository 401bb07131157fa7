/*
 * Outcome handlers for favoriting on Home: success updates the one adapter item by image and
 * toasts added or removed; failures only toast.
 */
package unnamed

import android.widget.Toast
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.home.HomeFragment

fun homeStateErrorCoroutine(fragment: HomeFragment) {
    Toast.makeText(fragment.requireContext(), R.string.home_favorites_load_error, Toast.LENGTH_SHORT).show()
}

fun homeFavoriteSaveCoroutine(wallpaper: Wallpaper, fragment: HomeFragment, favorite: Boolean) {
    // Matches by image, the same key that favorites are stored under.
    fragment.wallpaperAdapter.setFavorite(wallpaper.image, favorite)
    Toast.makeText(
        fragment.requireContext(),
        if (favorite) R.string.home_favorite_added else R.string.home_favorite_removed,
        Toast.LENGTH_SHORT
    ).show()
}

fun homeFavoriteErrorCoroutine(fragment: HomeFragment) {
    Toast.makeText(fragment.requireContext(), R.string.home_favorite_error, Toast.LENGTH_SHORT).show()
}
