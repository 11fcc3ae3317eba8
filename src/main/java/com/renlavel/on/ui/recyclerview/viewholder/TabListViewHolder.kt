/*
 * Shows a horizontal sub-tab list inside a list row and gives the base holder its RecyclerView,
 * its adapter and two callbacks. Both callbacks reload the selected tab entity into the adapter
 * and then scroll with smoothScrollToPositionInCenter. One scrolls to the position it is given.
 * The other first stops the scroll of the list it is passed and then uses the entity's own
 * selectedTabPosition.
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
import app.list.smoothScrollToPositionInCenter
import app.list.smoothScrollToPositionInCenter as smoothScrollToTabPosition
import app.ui.binding.ProductTabMixSubTabBinding
import androidx.core.view.updatePadding as updateViewPadding
import params.ViewHolderParams
import kotlin.math.roundToInt

class TabListViewHolder(private val binding: ProductTabMixSubTabBinding) :
    ItemViewHolderBase(binding.root) {

    private val recyclerView: RecyclerView = binding.recyclerView
    private val subTabAdapter: SubTabAdapter2 =
        StickySubTabAdapter(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)

    init {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Sizes use the system display density, not the context's. At density 3 the leading
            // spacing is 6 × 3 = 18 px and the bottom padding is 8 × 3 = 24 px.
            addItemDecoration(LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).roundToInt()))
            // list bottom spacing
            updateViewPadding(0, 0, 0, (8 * Resources.getSystem().displayMetrics.density).roundToInt())
            adapter = subTabAdapter
        }
    }

    override fun getScrollToSelectedTab(): (RecyclerView) -> Unit = {
        stopScrollAndMoveTab(it)
    }

    override fun getOnSubTabSelected(): (Int) -> Unit = {
        scrollTabAt(it)
    }

    override fun getRecyclerView(): RecyclerView = recyclerView

    override fun getSubTabAdapter(): SubTabAdapter2 = subTabAdapter

    private fun scrollTabAt(position: Int) {
        getSelectedTab()?.let {
            subTabAdapter.apply {
                // setSubTabEntity runs while impressions are switched off, and they are switched
                // back on right after; nothing happens when there is no selected tab.
                setImpressionEnabled(false)
                setSubTabEntity(it)
                setImpressionEnabled(true)
            }
            recyclerView.smoothScrollToPositionInCenter(position, false)
        }
    }

    private fun stopScrollAndMoveTab(rv: RecyclerView) {
        rv.stopScroll()
        getSelectedTab()?.let {
            subTabAdapter.apply {
                setImpressionEnabled(false)
                setSubTabEntity(it)
                setImpressionEnabled(true)
            }
            // smoothScrollToTabPosition is the same function as smoothScrollToPositionInCenter,
            // imported under a second name.
            recyclerView.smoothScrollToTabPosition(it.selectedTabPosition, false)
        }
    }

    /**
     * Inflates the sub-tab layout without attaching it to parent; params is not used.
     */
    class TabListViewHolderCreator : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding = ProductTabMixSubTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabListViewHolder(binding)
        }
    }
}
