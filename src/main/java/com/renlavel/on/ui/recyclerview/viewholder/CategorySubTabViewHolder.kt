/*
 * Provides the adapter for a row of category sub-tabs, with one button per entry in the sub-tab
 * entity's tab list. The shared state is the entity that getSubTabEntity returns. When a tab is
 * picked, the listener scrolls to the module's start, but only if the tab changed. It then stores
 * the new position and logs the promotion.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.R

class CategorySubTabViewHolder(adapterType: TabAdapter4.AdapterType) : TabAdapter4(adapterType) {

    /**
     * Implementing Function2 lets getScrollListener hand this object back directly as a (Context,
     * Int) -> Unit.
     */
    private inner class SubTabSelectListener : Function2<Context, Int, Unit> {
        override fun invoke(context: Context, newPosition: Int) {
            // With no entity, nothing is scrolled, stored or logged.
            val tp = getSubTabEntity() ?: return

            // Picking the tab that is already selected skips the scroll but still logs the
            // promotion.
            if (tp.selectedTabPosition != newPosition) {
                // scroll to module start
                tp.scrollToPositionInvoker?.scrollToPosition(tp.moduleStartIndex)
            }
            // The position is stored after the comparison, so the check above sees the old value.
            tp.selectedTabPosition = newPosition

            logSelectPromotion(context, tp)
        }
    }

    override fun getItemCount(): Int {
        // With no entity or no tab list, the row has zero tabs.
        return getSubTabEntity()?.tabList?.size ?: 0
    }

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val subTabView = LayoutInflater.from(parent.context).inflate(R.layout.vh_grid_category_sub_tab, parent, false)
        return SubTabItemViewHolder(subTabView)
    }

    /**
     * A single instance per holder is returned on every call.
     */
    private val tabSelectListener = SubTabSelectListener()

    override fun getScrollListener(): ((Context, Int) -> Unit)? {
        return tabSelectListener
    }

    /** One tab of the row: the layout's button shows the tab's name. */
    private class SubTabItemViewHolder(itemView: View) : BaseTabViewHolder(itemView) {
        override var tabTextView: TextView? = itemView.findViewById(R.id.tabButton)
    }
}
