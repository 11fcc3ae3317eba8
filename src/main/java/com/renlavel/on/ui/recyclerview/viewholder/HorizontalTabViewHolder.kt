/*
 * Holds a horizontal sub-tab strip backed by a StickyTabAdapter2 in normal mode, and hands
 * ItemViewHolderBase its recycler view, adapter and two callbacks. Both callbacks take the tab
 * from getSelectedTab and reload the adapter with impressions turned off during the swap. Each
 * then centres a position, shifted by scrollOffset. The spacing and the offset both come from 14
 * dp, computed once at construction.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import com.renlavel.on.databinding.DealCategoryViewBinding
import app.list.smoothScrollToPositionInCenter

import kotlin.math.roundToInt

class HorizontalTabViewHolder(
    private val binding: DealCategoryViewBinding
) : ItemViewHolderBase(binding.root) {
    private val horizontalRecyclerView = binding.horizontalRecyclerView
    private val adapter: SubTabAdapter2 = StickyTabAdapter2(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)

    override fun getRecyclerView(): RecyclerView = horizontalRecyclerView

    override fun getSubTabAdapter(): SubTabAdapter2 = adapter


    /**
     * Centres the position passed in, and does nothing when no tab is selected.
     */
    private val onTabSelectedListener: ((tabPosition: Int) -> Unit) = { position ->
        val tab = getSelectedTab()
        if (tab != null) {
            // Impressions are turned off while the entity is replaced and turned back on
            // afterwards.
            adapter.setImpressionEnabled(false)
            adapter.setSubTabEntity(tab)
            adapter.setImpressionEnabled(true)
            binding.horizontalRecyclerView.run {
                smoothScrollToPositionInCenter(position, false, scrollOffset)
            }
        }
    }

    override fun getOnSubTabSelected(): ((position: Int) -> Unit) {
        return onTabSelectedListener
    }

    /**
     * Stops any running scroll first, then centres the tab's stored selectedTabPosition; position
     * 0 is not scrolled to.
     */
    private val onTabReselectedListener: ((Recyclerview: RecyclerView) -> Unit) = {
        it.stopScroll()
        val tab = getSelectedTab()
        if (tab != null) {
            adapter.setImpressionEnabled(false)
            adapter.setSubTabEntity(tab)
            adapter.setImpressionEnabled(true)
            if (tab.selectedTabPosition != 0) {
                binding.horizontalRecyclerView.smoothScrollToPositionInCenter(
                    tab.selectedTabPosition, false, scrollOffset
                )
            }
        }
    }
    override fun getScrollToSelectedTab(): ((RecyclerView) -> Unit) {
        return onTabReselectedListener
    }

    /**
     * Assigned in init. The lambdas above read it only when they are invoked, which happens after
     * construction.
     */
    private val scrollOffset: Int

    init {
        val dpi = 14
        // Uses the system display density. For example, a density of 2.625 gives 36.75 px, rounded
        // to 37, and toInt truncates 18.5 to give an offset of -18.
        val px = dpi * Resources.getSystem().displayMetrics.density
        val space = px.roundToInt()
        // Shift scrolling back by half the item spacing
        scrollOffset = -(space * 0.5f).toInt()

        horizontalRecyclerView.run {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The same pixel spacing is given to LeadingSpacingDecoration.
            addItemDecoration(LeadingSpacingDecoration(space))
            // The label is needed because inside run, adapter refers to the RecyclerView's own
            // property.
            adapter = this@HorizontalTabViewHolder.adapter
        }
    }

    class HorizontalTabViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewModelStoreParams: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflates without attaching; the params are not used by this holder.
            val binding = DealCategoryViewBinding.inflate(inflater, parent, false)
            return HorizontalTabViewHolder(binding)
        }
    }
}
