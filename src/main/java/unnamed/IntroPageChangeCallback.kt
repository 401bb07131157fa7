/*
 * Relabels the intro button on each page change using the adapter's itemCount; with 4 pages,
 * position 3 shows Get Started.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.intro.IntroFragment
import com.google.android.material.button.MaterialButton

/**
 * The button follows the page: Get Started on the last page, Next before it.
 */
class IntroPageChangeCallback(private val fragment: IntroFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val binding = fragment.binding
        // adapter!! needs the pager's adapter set before pages change.
        val last = (binding.viewPager as ViewPager2).adapter!!.itemCount - 1
        (binding.btnGetStarted as MaterialButton).text = if (position == last) "Get Started" else "Next"
    }
}
