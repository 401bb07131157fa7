/*
 * Wraps one WindowInsetsControllerCompat made from the window and the decor view held by
 * DecorViewController; callers flip icon appearance through it.
 */
package unnamed

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Light or dark system bar icons; androidx's WindowInsetsControllerCompat does the work.
 */
open class InsetsController(window: Window, controller: DecorViewController) {
    /**
     * Created once per instance, so every call targets the same window.
     */
    private val compat = WindowInsetsControllerCompat(window, controller.view)

    /**
     * true gives dark status bar icons, for a light bar background; false gives light icons.
     */
    fun setLightStatusBars(light: Boolean) {
        compat.isAppearanceLightStatusBars = light
    }

    /**
     * The same rule applies to the navigation bar icons.
     */
    fun setLightNavigationBars(light: Boolean) {
        compat.isAppearanceLightNavigationBars = light
    }
}

/** The kinds IntroFragment picks by SDK level (below 23, 23, 26, 30, 35 and up); the same work each. */
class InsetsControllerApi20(window: Window, controller: DecorViewController) : InsetsController(window, controller)

class InsetsControllerApi23(window: Window, controller: DecorViewController) : InsetsController(window, controller)

class InsetsControllerApi26(window: Window, controller: DecorViewController) : InsetsController(window, controller)

class InsetsControllerApi30(window: Window, controller: DecorViewController) : InsetsController(window, controller)

class InsetsControllerApi35(window: Window, controller: DecorViewController) : InsetsController(window, controller)
