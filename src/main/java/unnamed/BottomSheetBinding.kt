/*
 * Holds the options sheet's views, all looked up once when the binding is built from
 * bottom_sheet_wallpaper_options.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R

class BottomSheetBinding(@JvmField val root: View) {
    /**
     * Each field is typed non-null, so a layout lacking any of these ids throws here instead of
     * leaving a null field.
     */
    @JvmField val tvTitle: View = root.findViewById(R.id.tvTitle)
    @JvmField val tvCredits: View = root.findViewById(R.id.tvCredits)
    @JvmField val applyOptions: View = root.findViewById(R.id.applyOptions)
    @JvmField val unlockOptions: View = root.findViewById(R.id.unlockOptions)
    @JvmField val btnHomeScreen: View = root.findViewById(R.id.btnHomeScreen)
    @JvmField val btnLockScreen: View = root.findViewById(R.id.btnLockScreen)
    @JvmField val btnBothScreens: View = root.findViewById(R.id.btnBothScreens)
    @JvmField val btnUnlock: View = root.findViewById(R.id.btnUnlock)
    @JvmField val btnUnlockAlternative: View = root.findViewById(R.id.btnUnlockAlternative)
    @JvmField val btnClose: View = root.findViewById(R.id.btnClose)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomSheetBinding =
            BottomSheetBinding(inflater.inflate(R.layout.bottom_sheet_wallpaper_options, null, false))
    }
}
