package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.injection.LifecycleViewHolder
import app.list.smoothScrollToPositionInCenter
import app.sticky.TabController

/**
 * A row of sub-tabs: a horizontal list whose SubTabAdapter2 shows the tabs of the bound
 * TabController. The selected tab is kept on the controller, so the row in the list and its sticky
 * copy show the same tab; a change of the selection rebinds the tabs and centres the new one.
 * The holder follows the list's lifecycle (status), for the rows that track impressions.
 */
abstract class ItemViewHolderBase(itemView: View) : LifecycleViewHolder(itemView) {

    private var selectedTab: TabController? = null

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getSubTabAdapter(): SubTabAdapter2

    open fun getSelectedTab(): TabController? = selectedTab

    /** Keeps the tabs, tells them to report a new selection and hands them to the adapter. */
    open fun setSelectedTab(entity: TabController?) {
        selectedTab?.removeSelectedSubTabChangedListener(getOnSubTabSelected())
        entity?.addSelectedSubTabChangedListener(getOnSubTabSelected())
        selectedTab = entity
        getSubTabAdapter().setSubTabEntity(entity)
    }

    private val onSubTabSelected: (Int) -> Unit = { position ->
        getSelectedTab()?.let { tab ->
            getSubTabAdapter().setSubTabEntity(tab)
            getRecyclerView().smoothScrollToPositionInCenter(position, true)
        }
    }

    /** Run when the selected tab changes, with its position. */
    open fun getOnSubTabSelected(): (Int) -> Unit = onSubTabSelected

    private val scrollToSelectedTab: RecyclerView.() -> Unit = {
        stopScroll()
        getSelectedTab()?.let { tab -> smoothScrollToPositionInCenter(tab.selectedTabPosition, true) }
    }

    /** Run on the tab list after a bind, to bring the selected tab into view. */
    open fun getScrollToSelectedTab(): RecyclerView.() -> Unit = scrollToSelectedTab

    override fun bind(data: Any?, position: Int): Boolean {
        val tab = data as? TabController ?: return false
        setSubtitle(tab.moduleId)
        setSelectedTab(tab)
        getScrollToSelectedTab().invoke(getRecyclerView())
        return true
    }
}
