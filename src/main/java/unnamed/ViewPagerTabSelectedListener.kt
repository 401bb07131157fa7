/*
 * The tabs-to-pager half of the manual wiring: a selected tab scrolls the pager smoothly to its
 * page, while unselect and reselect events are ignored.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Moves the pager to the page of a tapped dot.
 */
class ViewPagerTabSelectedListener(private val viewPager: ViewPager2) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager.setCurrentItem(tab.position, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
