/*
 * Rebuilds a TabLayout from the pager adapter on demand: callers set adapter, then call
 * populateTabsFromPagerAdapter whenever the pages change, and the strategy fills in each tab. With
 * no adapter the tabs are only cleared.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator as MaterialTabLayoutMediator

/**
 * Keeps a TabLayout's tabs one per pager page; IntroFragment wires its callbacks by hand.
 */
class TabLayoutMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val strategy: MaterialTabLayoutMediator.TabConfigurationStrategy,
) {
    @JvmField var attached: Boolean = false
    @JvmField var adapter: RecyclerView.Adapter<*>? = null

    fun populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs()
        val pagerAdapter = adapter ?: return
        for (position in 0 until pagerAdapter.itemCount) {
            val tab = tabLayout.newTab()
            strategy.onConfigureTab(tab, position)
            // Tabs are added unselected; the tab matching the pager is selected once below.
            tabLayout.addTab(tab, false)
        }
        if (pagerAdapter.itemCount > 0) {
            // Clamped to the last tab: with 5 pages and currentItem 7, tab 4 is selected.
            val current = minOf(viewPager.currentItem, tabLayout.tabCount - 1)
            if (current != tabLayout.selectedTabPosition) {
                tabLayout.selectTab(tabLayout.getTabAt(current))
            }
        }
    }
}
