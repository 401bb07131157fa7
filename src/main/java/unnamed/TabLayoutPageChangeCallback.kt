/*
 * The pager-to-tabs half of the manual wiring; the count check skips pages with no tab yet, and
 * the position check avoids reselecting the current tab.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Moves the selected dot to the page the pager settles on.
 */
class TabLayoutPageChangeCallback(private val tabLayout: TabLayout) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position != tabLayout.selectedTabPosition && position < tabLayout.tabCount) {
            tabLayout.selectTab(tabLayout.getTabAt(position))
        }
    }
}
