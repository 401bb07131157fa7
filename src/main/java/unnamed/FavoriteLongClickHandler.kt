/*
 * Starts the removal on the IO dispatcher in the view's lifecycle scope, so it is cancelled when
 * the favorites view is destroyed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.favorites.FavoritesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A long press removes the wallpaper from the favorites. */
class FavoriteLongClickHandler(kind: Int, private val fragment: FavoritesFragment) : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // false asks setFavoriteCoroutine to unfavorite.
            setFavoriteCoroutine(wallpaper, fragment, false)
        }
    }
}
