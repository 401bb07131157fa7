/*
 * Only whole-set changes reach onChanged; range inserts and removals use RecyclerView's empty
 * defaults here.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Rebuilds the mediator's tabs when the pager's adapter data set changes.
 */
class MediatorAdapterObserver(private val kind: Int, private val mediator: TabLayoutMediator) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        mediator.populateTabsFromPagerAdapter()
    }
}
