/*
 * Reads the pager and the AppPreferences held by IntroFragment; the pager's adapter must be set
 * before a tap.
 */
package unnamed

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.intro.IntroFragment

/**
 * The intro's button: Next moves to the following page; on the last page, Get Started ends the
 * intro for good and opens Home with the intro off the back stack.
 */
class ClickHandler(private val kind: Int, private val fragment: IntroFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewPager = fragment.binding.viewPager as ViewPager2
        // With 3 pages, pages 0 and 1 step forward; page 2 falls through.
        if (viewPager.currentItem < viewPager.adapter!!.itemCount - 1) {
            viewPager.currentItem = viewPager.currentItem + 1
            return
        }
        // Clearing isFirstTimeLaunch before navigating makes later launches skip the intro.
        fragment.prefs.prefs.edit().putBoolean("isFirstTimeLaunch", false).apply()
        // The inclusive pop removes the intro itself, so back from Home cannot return to it.
        val options = NavOptions.Builder().setPopUpTo(R.id.introFragment, true).build()
        fragment.findNavController().navigate(R.id.homeFragment, null, options)
    }
}
