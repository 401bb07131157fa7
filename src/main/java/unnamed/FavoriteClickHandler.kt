package unnamed

import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.favorites.FavoritesFragment

class FavoriteClickHandler(kind: Int, private val fragment: FavoritesFragment) : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {
        NavHelpers.findNavController(fragment)
            .navigate(R.id.wallpaperDetailFragment, KtxHelpers.bundleOf("wallpaper" to wallpaper))
    }
}
