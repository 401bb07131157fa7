/*
 * A suspend function object that applies the detail fragment's bitmap as wallpaper on the chosen
 * screens, then hides the progress bar, re-enables Apply and reports the outcome.
 */
package unnamed

import android.app.WallpaperManager
import android.view.View
import android.widget.Toast
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.detail.WallpaperDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetWallpaperCoroutine(
    private val which: Int,
    continuation: Continuation<*>?,
    private val fragment: WallpaperDetailFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 1 home screen, 2 lock screen, 3 both.
        val flags = when (which) {
            1 -> WallpaperManager.FLAG_SYSTEM
            2 -> WallpaperManager.FLAG_LOCK
            else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }
        // Any exception thrown while setting becomes false, and so the failure toast, instead of
        // escaping the coroutine.
        val set = try {
            WallpaperManager.getInstance(fragment.requireContext()).setBitmap(fragment.bitmap, null, true, flags)
            true
        } catch (exception: Exception) {
            false
        }
        // View updates and the toast are moved to Dispatchers.Main, because the caller may run
        // this body on another dispatcher.
        withContext(Dispatchers.Main) {
            val binding = fragment.binding!!
            binding.progressBar!!.visibility = View.GONE
            binding.btnApply!!.isEnabled = true
            Toast.makeText(
                fragment.requireContext(),
                if (set) "Wallpaper set successfully" else "Failed to set wallpaper",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
