/*
 * Shows sub-tabs as a horizontal strip and exposes its recycler view, adapter and tab-selection
 * callback to ItemViewHolderBase through overrides. On selection, the callback reloads the adapter
 * with the selected tab. For one module id, it also jumps the strip to the chosen position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubTabBinding2
import app.decoration.LeadingSpacingDecoration
import extensions.scrollToPositionWithOffset
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import kotlin.math.roundToInt

class TabRecyclerViewHolder(private val binding: SubTabBinding2) : ItemViewHolderBase(binding.root) {

    private val recyclerView = binding.recyclerView

    /**
     * Refers to subTabAdapter, which is declared below. This works because the lambda reads it
     * only when called, after construction has finished.
     */
    private val onTabSwiped: (Int) -> Unit = fun(position: Int) {
        // Returns without touching the adapter when no tab is selected.
        val tab = getSelectedTab() ?: return
        // The entity swap runs with impressions disabled, and they are switched back on right
        // after.
        subTabAdapter.setImpressionEnabled(false)
        subTabAdapter.setSubTabEntity(tab)
        subTabAdapter.setImpressionEnabled(true)
        // Only this module id scrolls, without animation and with zero offset; other tabs keep
        // their current scroll position.
        if (tab.moduleId == "product_tab_swipe_three") {
            binding.recyclerView.scrollToPositionWithOffset(position, smooth = false, offset = 0)
        }
    }

    private val subTabAdapter: SubTabAdapter2 = TabAdapter(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)

    override fun getOnSubTabSelected(): (Int) -> Unit = onTabSwiped
    override fun getRecyclerView(): RecyclerView = recyclerView
    override fun getSubTabAdapter(): SubTabAdapter2 = subTabAdapter

    /**
     * Must stay below the subTabAdapter initializer, because Kotlin runs initializers in
     * declaration order and an earlier init would assign a null adapter.
     */
    init {
        recyclerView.apply {
            this.layoutManager = LinearLayoutManager(
                itemView.context, RecyclerView.HORIZONTAL, false
            )
            this.addItemDecoration(
                LeadingSpacingDecoration(
                    leftSpacing = (6 * Resources.getSystem().displayMetrics.density).roundToInt(),
                    rightSpacing = (2 * Resources.getSystem().displayMetrics.density).roundToInt()
                )
            )
            this.adapter = subTabAdapter
        }
    }

    class TabRecyclerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = SubTabBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabRecyclerViewHolder(binding)
        }
    }
}
