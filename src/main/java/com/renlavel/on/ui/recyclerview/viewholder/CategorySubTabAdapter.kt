/*
 * Adapter for a sub-tab strip that takes its size from the current sub-tab entity's tab list, or
 * zero when either is null. Its selection listener updates that entity and logs a select-promotion
 * event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.R

class CategorySubTabAdapter(adapterType: TabAdapter4.AdapterType) : TabAdapter4(adapterType) {

    private val tabSelectListener: (Context, Int) -> Unit = { context, position ->
        getSubTabEntity()?.also { entity ->
            if (entity.selectedTabPosition != position) {
                entity.scrollToPositionInvoker?.apply {
                    scrollToPosition(entity.moduleStartIndex)
                }
            }
            entity.selectedTabPosition = position

            logSelectPromotion(context, entity)
        }
    }

    override fun getScrollListener(): ((Context, Int) -> Unit)? = tabSelectListener

    override fun getItemCount(): Int {
        return getSubTabEntity()?.tabList?.size ?: 0
    }

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vh_grid_category_sub_tab, parent, false)
        return SubTabViewHolder2(view)
    }
}
