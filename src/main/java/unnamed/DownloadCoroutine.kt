/*
 * Saves the detail screen's bitmap as a JPEG into the shared Pictures collection. It then moves to
 * the main thread to re-enable the download button, hide progress and toast the outcome.
 */
package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.detail.WallpaperDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadCoroutine(
    private val fragment: WallpaperDetailFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure, such as a null insert URI, stream or bitmap, becomes saved = false;
        // otherwise saved is compress's own result.
        val saved = try {
            val values = ContentValues()
            // The millisecond timestamp keeps successive saves from sharing a name.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_${System.currentTimeMillis()}.jpg")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH is a column only from API 29, so it is set only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = fragment.requireContext().contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use { fragment.bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (exception: Exception) {
            false
        }
        // UI work switches to Main because the save may run on a background dispatcher; binding
        // must still exist at this point.
        withContext(Dispatchers.Main) {
            val binding = fragment.binding!!
            binding.btnDownload!!.isEnabled = true
            binding.progressBar!!.visibility = View.GONE
            Toast.makeText(
                fragment.requireContext(),
                if (saved) "Wallpaper saved to gallery" else "Failed to save wallpaper",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
