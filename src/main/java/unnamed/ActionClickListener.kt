/*
 * Handles the detail screen's action buttons, one listener per button, chosen by kind: 0 goes
 * back, 1 opens the options sheet, 2 toggles favorite, 3 downloads and 4 shares a link. Each
 * branch reads or writes state held on WallpaperDetailFragment, so the fragment and its binding
 * must still be alive when a click arrives.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.navigation.fragment.findNavController
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.detail.WallpaperDetailFragment

class ActionClickListener(private val fragment: WallpaperDetailFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            1 -> fragment.showOptionsSheet()
            2 -> {
                // Stored as elsewhere: the image maps to true, and unfavoriting removes the key.
                fragment.isFavorite = !fragment.isFavorite
                val editor = fragment.preferences.value.edit()
                if (fragment.isFavorite) {
                    editor.putBoolean(fragment.wallpaper.image, true)
                } else {
                    editor.remove(fragment.wallpaper.image)
                }
                editor.apply()
                (fragment.binding!!.btnFavorite as ImageButton).setImageResource(
                    if (fragment.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border
                )
            }
            3 -> {
                // The first download tap creates the PermissionHelper and stores it on the
                // fragment; later taps reuse that same instance.
                val helper = fragment.permissionHelper ?: PermissionHelper(fragment)
                fragment.permissionHelper = helper
                helper.download()
            }
            4 -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // Shares the image's full address as text, baseUrl plus public/storage/ plus the
                // image name, not the image bytes.
                intent.putExtra(Intent.EXTRA_TEXT, ApiServiceProvider.dispatcher.imageUrl(fragment.wallpaper.image))
                fragment.startActivity(Intent.createChooser(intent, "Share Wallpaper"))
            }
        }
    }
}
