/*
 * Base holder that links a TabController to a horizontal sub-tab list. Subclasses supply the
 * RecyclerView and adapter. onBind subscribes to the controller, hands it to the adapter and jumps
 * to the selected tab. Later selection changes rebind the adapter and smooth-scroll the list.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.LifecycleViewHolder
import app.list.smoothScrollToPositionNoSnap
import app.sticky.TabController
import util.unboxInt

/**
 * [TabController]를 표시하기 위한 추상 클래스입니다.
 */
abstract class SubTabViewHolder4(itemView: View) : LifecycleViewHolder(itemView) {

    abstract val recyclerView: RecyclerView
    abstract val subTabAdapter: TabAdapter4

    open var selectedTab: TabController? = null
        protected set

    /**
     * Ignored when no controller is bound.
     */
    open val onSubTabSelected: (position: Int) -> Unit = { position ->
        if (selectedTab != null) {
            subTabAdapter.setSubTabEntity(selectedTab)
            recyclerView.smoothScrollToPositionNoSnap(position)
        }
    }

    open val scrollToSelectedTab: (RecyclerView) -> Unit = { recyclerView ->
        recyclerView.stopScroll()

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val selectedTabPosition = selectedTab?.selectedTabPosition.unboxInt()
            // Offset 0 places the selected tab at the list's start edge, with no animation because
            // scrolling was stopped first.
            layoutManager.scrollToPositionWithOffset(selectedTabPosition, 0)
        }
    }

    open fun bindSelectedTab(tab: TabController?) {
        // The listener is removed from the previous controller before selectedTab is overwritten,
        // so a reused holder stops reacting to the old controller.
        selectedTab?.removeSelectedSubTabChangedListener(onSubTabSelected)
        tab?.addSelectedSubTabChangedListener(onSubTabSelected)

        this.selectedTab = tab
        subTabAdapter.setSubTabEntity(tab)
    }

    override fun onBind(data: Any?, position: Int): Boolean {
        // Non-TabController data returns false without touching the current binding.
        val tab = data as? TabController ?: return false
        setSubtitle(tab.moduleId)
        bindSelectedTab(tab)
        scrollToSelectedTab(recyclerView)

        return true
    }
}
