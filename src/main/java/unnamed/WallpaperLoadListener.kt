/*
 * The Glide target for the detail screen's full image: it keeps the decoded bitmap on the
 * fragment, shows it and hides the progress bar, or on failure hides the bar and shows a toast.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.detail.WallpaperDetailFragment

class WallpaperLoadListener(private val fragment: WallpaperDetailFragment) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Kept for download and set-as, which both need the decoded bitmap.
        fragment.bitmap = resource
        // The bitmap is stored before this check, so it is kept even when the view is gone; the
        // view work is skipped when there is no binding.
        val binding = fragment.binding ?: return
        (binding.ivWallpaper as ImageView).setImageBitmap(resource)
        binding.progressBar!!.visibility = View.GONE
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val binding = fragment.binding ?: return
        binding.progressBar!!.visibility = View.GONE
        Toast.makeText(fragment.requireContext(), "Failed to load wallpaper", Toast.LENGTH_SHORT).show()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Glide may reuse the bitmap once the load is cleared.
        fragment.bitmap = null
    }
}
