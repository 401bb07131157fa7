/*
 * Opens the detail screen for a tapped favorite, passing the Parcelable wallpaper in the bundle
 * under the key "wallpaper".
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.favorites.FavoritesFragment

class FavoriteClickHandler(kind: Int, private val fragment: FavoritesFragment) : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {
        fragment.findNavController().navigate(R.id.wallpaperDetailFragment, bundleOf("wallpaper" to wallpaper))
    }
}
