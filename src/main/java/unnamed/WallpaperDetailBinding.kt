/*
 * A plain holder for the detail screen's views, all nullable and exposed to Java as fields, so
 * callers check or assert each one before use.
 */
package unnamed

import android.view.View

class WallpaperDetailBinding {
    @JvmField var bottomActions: View? = null
    @JvmField var btnApply: View? = null
    @JvmField var btnBack: View? = null
    @JvmField var btnDownload: View? = null
    @JvmField var btnFavorite: View? = null
    @JvmField var btnShare: View? = null
    @JvmField var ivPremiumBadge: View? = null
    @JvmField var ivWallpaper: View? = null
    @JvmField var progressBar: View? = null
    @JvmField var topBar: View? = null
}
