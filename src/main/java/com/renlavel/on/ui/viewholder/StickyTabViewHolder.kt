/*
 * Shows a copy of a sub-tab bar as a sticky header, driven by a TabStickyViewModel shared through
 * the activity or fragment scope. One initStickyViewModel overload must run first: it fetches the
 * view model and subscribes to its visibility and selected-position streams. Until then, every
 * method that forwards to the view model does nothing. Scroll positions, data changes and tab
 * clicks go into the view model, and its updates come back to show or hide the bar and to
 * highlight and scroll to the selected tab.
 */
package com.renlavel.on.ui.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.renlavel.on.base.viewmodel.TabStickyViewModel
import com.renlavel.on.main.fragment.ScopedLifecycleFragment
import app.injection.ViewModelFactory
import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.viewholder.SubTabViewHolder
import com.renlavel.on.util.convertDpToPx

class StickyTabViewHolder(itemView: ViewGroup) : SubTabViewHolder(itemView) {

    /**
     * Each tab view's tag must hold its index as an Int. A click stores that index locally and
     * passes it to the view model.
     */
    private val itemClickListener = View.OnClickListener {
        dataSet.selectedTabPos = it?.tag as Int
        tabStickyViewModel?.selectTabItem(dataSet.selectedTabPos)
    }

    var tabStickyViewModel: TabStickyViewModel? = null

    var isInvisibleSticky: Boolean? = false

    /**
     * Starts hidden, so nothing shows before the view model reports that the header should appear.
     */
    init {
        itemView.isVisible = false
    }

    override fun getItemClickListener(): View.OnClickListener {
        return itemClickListener
    }

    fun initStickyViewModel(
        activity: FragmentActivity,
        viewModelFactory: ViewModelFactory
    ): TabStickyViewModel? {
        tabStickyViewModel = ViewModelProviders.of(activity, viewModelFactory)
            .get(TabStickyViewModel::class.java)
        return observeStickyViewModel(activity)
    }

    fun initStickyViewModel(
        controllerFragment: ScopedLifecycleFragment,
        viewModelFactory: ViewModelFactory
    ): TabStickyViewModel? {
        tabStickyViewModel = ViewModelProviders.of(controllerFragment, viewModelFactory)
            .get(TabStickyViewModel::class.java)
        return observeStickyViewModel(controllerFragment)
    }

    private fun observeStickyViewModel(lifeCycleOwner: LifecycleOwner): TabStickyViewModel? {
        tabStickyViewModel?.isStickyViewVisible?.observe(
            lifeCycleOwner, object : Observer<Boolean> {
                override fun onChanged(visible: Boolean) {
                    // While isInvisibleSticky is true, visibility updates are ignored and the bar
                    // keeps its current state.
                    if (isInvisibleSticky == true) return
                    // INVISIBLE keeps the bar's space. The check skips redundant updates, and
                    // because isVisible is also false for the initial GONE state, the first true
                    // always shows the bar.
                    if (visible != itemView.isVisible) {
                        itemView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                    }
                }
            })

        tabStickyViewModel?.positionInController?.observe(
            lifeCycleOwner, object : Observer<Int> {
                override fun onChanged(position: Int) {
                    dataSet.selectedTabPos = position
                    // The position indexes tabItems directly, so it must lie within the current
                    // tab list.
                    val tabItem = tabItems[dataSet.selectedTabPos] as TextView
                    setTabItemBg(tabItem, dataSet.selectedTabPos)
                    movePositionOfTabItem(tabItem)
                }
            })

        return tabStickyViewModel
    }

    fun initDataForStickyView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        // The bar is hidden before rebinding. Position -1 and the null arguments bind it outside
        // any list slot, and the view model only receives the data when the bind reports success.
        itemView.visibility = View.INVISIBLE
        if (super.bindView(moduleInfo, -1, null, null)) {
            tabStickyViewModel?.initDataForStickyViewInViewModel(moduleInfo)
        }
    }

    fun onFirstVisibleViewChanged(firstVisibleViewPosition: Int) {
        tabStickyViewModel?.onFirstVisibleViewChanged(firstVisibleViewPosition)
    }

    fun updatePositionOfStickyController(positionOfStickyController: Int) {
        tabStickyViewModel?.let {
            it.setPositionOfController(positionOfStickyController)
            // onAppear runs only when a view model exists.
            this.onAppear()
        }
    }

    private fun movePositionOfTabItem(tabItems: TextView) {
        // Scrolls so the tab sits 16dp from the left edge. For example, a tab at x = 300px on a
        // density-2 screen scrolls to 300 − 32 = 268px.
        val marginOfTag = itemView.context.convertDpToPx(16f).toInt()
        binding.tabHorizontalScrollView.smoothScrollTo(tabItems.x.toInt() - marginOfTag, 0)
    }

    fun selectTabItem(selectTabPos: Int) {
        tabStickyViewModel?.selectTabItem(selectTabPos)
    }

    fun updatePositionList(changeDataType: ChangeDataType, headerTabViewHolderPosition: Int) {
        tabStickyViewModel?.updatePositionList(changeDataType, headerTabViewHolderPosition)
    }
}
