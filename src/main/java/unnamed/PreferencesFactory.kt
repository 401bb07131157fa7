/*
 * A function object that opens the favorites preferences on each call; the fragment must be
 * attached, since requireContext() throws otherwise.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * Opens the one SharedPreferences file of favorites (wallpaper image -> true), shared by Home,
 * Favorites and the detail screen.
 */
open class PreferencesFactory(private val fragment: Fragment, kind: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        fragment.requireContext().getSharedPreferences("favorites", Context.MODE_PRIVATE)
}
