/*
 * Starts the detail screen's download, first asking for write access to shared storage when the
 * running API level needs it.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.detail.WallpaperDetailFragment

class PermissionHelper(private val fragment: WallpaperDetailFragment) {

    /**
     * On API 29 and above, or with the permission already granted, it saves at once; otherwise it
     * only asks and returns.
     */
    fun download() {
        // Saving through MediaStore needs the storage permission only below API 29; the answer
        // comes back to the fragment's onRequestPermissionsResult under request code 100.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        } else {
            fragment.downloadWallpaper()
        }
    }
}
