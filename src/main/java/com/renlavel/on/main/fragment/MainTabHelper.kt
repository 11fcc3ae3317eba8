package com.renlavel.on.main.fragment

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.di2.AppLaunchState
import com.google.android.material.tabs.TabLayout
import com.renlavel.on.main.activity.toMainTabItem
import com.renlavel.on.main.viewmodel.TabMoveCommand
import com.renlavel.on.retrofit.model.MainTabItemModel

/**
 * Puts a mall's tabs into the home fragment's tab bar and pager, and tells the fragment which tab
 * the member chose (a swipe or a tap). clear() lets go of the pager before another helper takes it.
 */
class MainTabHelper(
    tabs: List<MainTabItemModel>,
    private val tabLayout: TabLayout,
    private val horizontalLine: View,
    private val viewPager: ViewPager,
    fragmentManager: FragmentManager,
    mainProperty: AppLaunchState,
    private val onTabSelected: (MainTabItem, Boolean) -> Unit,
) {
    private val models: List<MainTabItemModel> = tabs
    private val items: List<MainTabItem> = tabs.map { it.toMainTabItem() }
    private val adapter = MainTabPagerAdapter(fragmentManager, mainProperty)

    /** Set while the member drags the pager, so a page reached that way counts as a swipe. */
    private var dragging = false

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_DRAGGING -> dragging = true
                ViewPager.SCROLL_STATE_IDLE -> dragging = false
            }
        }

        override fun onPageSelected(position: Int) {
            val item = items.getOrNull(position) ?: return
            onTabSelected(item, dragging)
        }
    }

    val currentItem: MainTabItem?
        get() = items.getOrNull(viewPager.currentItem)

    init {
        viewPager.adapter = adapter
        adapter.submitTabs(models)
        tabLayout.setupWithViewPager(viewPager)
        items.forEachIndexed { index, item -> tabLayout.getTabAt(index)?.text = item.tabLabel }
        // One tab needs no bar; the line under the bar goes with it.
        val visibility = if (items.size > 1) View.VISIBLE else View.GONE
        tabLayout.visibility = visibility
        horizontalLine.visibility = visibility
        viewPager.addOnPageChangeListener(pageListener)
    }

    /**
     * Selects the tab of the given shop number, or the mall's home tab (the first one when none is
     * marked) when the number is null or names no tab. The selection is not reported as a swipe.
     */
    fun selectTab(shopNo: String?) {
        val byShopNo = shopNo?.let { no -> items.indexOfFirst { it.shopNo == no } } ?: -1
        val index = if (byShopNo >= 0) byShopNo else homeIndex()
        select(index)
    }

    fun moveTab(command: TabMoveCommand) {
        when (command) {
            is TabMoveCommand.Position -> select(command.position)
            is TabMoveCommand.ShopNo -> selectTab(command.shopNo)
            TabMoveCommand.Reset -> select(homeIndex())
        }
    }

    /** Lets go of the pager. */
    fun clear() {
        viewPager.removeOnPageChangeListener(pageListener)
    }

    private fun homeIndex(): Int = items.indexOfFirst { it.isInitialDisplay }.coerceAtLeast(0)

    private fun select(index: Int) {
        if (index !in items.indices) return
        if (viewPager.currentItem == index) {
            // The pager reports no change for the page it already shows.
            onTabSelected(items[index], false)
        } else {
            viewPager.currentItem = index
        }
    }
}
