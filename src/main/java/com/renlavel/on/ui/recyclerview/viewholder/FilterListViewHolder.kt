/*
 * Shows a module's filter tabs in one horizontal row and turns a tap into a selection change, a
 * callback and an analytics event. The layout manager and spacing are set once in init, while
 * bindItem builds a fresh tab adapter over the item's filter list on each bind. The tap listener
 * changes isSelected on that same list, so the adapter shows the new selection after
 * notifyDataSetChanged.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.analytics.LotteScreenFA
import app.ui.binding.FilterListBinding
import app.decoration.GridSpacingDecoration
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class FilterListViewHolder(val binding: FilterListBinding) : BaseViewHolder(binding.root) {

    class FilterListViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = FilterListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FilterListViewHolder(binding)
        }
    }

    /**
     * One span in a horizontally oriented grid puts every tab in a single row that scrolls
     * sideways.
     */
    private val spanCount = 1

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, spanCount).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(spanCount).apply {
            // The gap between tabs is 6 dp in pixels, truncated toward zero, e.g. 6 × 2.75 = 16.5
            // gives 16 px.
            innerSpacing = 6.times(Resources.getSystem().displayMetrics.density).toInt()
        })
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        // Any other item type returns false without touching the view.
        if (item !is ProductInfinityFilterEntity) return false
        setSubtitle(item.moduleId)

        // A new adapter is built on every bind. A null filterList returns false before assignment,
        // so the previous adapter stays. Entries that are not filters are skipped.
        val filterList = item.filterList?.filterIsInstance<ProductInfinityResponse.FilterData>() ?: return false
        binding.recyclerView.adapter = FilterTabAdapter(filterList).apply {
            listener = {
                // Only the tapped filter stays selected
                filterList.forEach { filterItem -> filterItem.isSelected = it.code == filterItem.code }
                notifyDataSetChanged()
                item.callback?.invoke(it)

                LotteScreenFA.Builder().run {
                    // The event carries the tapped filter's module and tab analysis data, not the
                    // bound entity's.
                    setContextForBuilder(itemView.context).setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                        .setModuleJsonObj(it.moduleAnalysisJsonData)
                        .setContentJsonObj(it.tabAnalysisJsonData)
                        .build().sendFirebaseEvent()
                }
            }
        }

        return true
    }
}
