/*
 * Fills a grid of tab buttons for a category item, one button per tab, then adds disabled blank
 * buttons so that the last row is full. Every button gets a zero width and a column weight of 1,
 * so all columns share the width equally. Clicking a tab stores its position on the item and logs
 * the selection. Each tab's checked LiveData then drives its button's checked state. bind must run
 * before observeTabs, because observeTabs finds buttons by tab index in the container.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.LifecycleOwner
import app.list.addViews
import com.renlavel.R
import com.renlavel.on.ui.view.ButtonGroupGridLayout
import com.renlavel.on.ui.view.TabButton

class CategoryTabsViewHolder(private val categoryContainer: ButtonGroupGridLayout) {

    val inflater: LayoutInflater by lazy {
        LayoutInflater.from(categoryContainer.context)
    }

    /**
     * Clears the previous buttons first, so rebinding a recycled holder does not keep stale tabs.
     * The tab buttons are added before the fillers, which keeps tab indexes aligned with child
     * positions.
     */
    fun bind(item: GridCategoryItem) {
        with(categoryContainer) {
            removeAllViews()
            columnCount = item.columnCount
            cornerRadius = item.cornerRadius
            addViews(createTabButtons(item) + createFillerButtons(item))
        }
    }

    /**
     * With 5 tabs and 3 columns the remainder is 2, giving 1 filler. With 6 tabs the count is 0.
     * With 2 tabs and 3 columns it is also 0, so a single short row is left unpadded. columnCount
     * must be positive when tabs outnumber it, or rem throws.
     */
    fun getFillerCount(item: GridCategoryItem): Int =
        if (item.tabs.size <= item.columnCount) {
            0
        } else {
            val modulo = item.tabs.size.rem(item.columnCount)
            if (modulo == 0) {
                modulo
            } else {
                item.columnCount - modulo
            }
        }

    fun createFillerButtons(item: GridCategoryItem): List<TabButton> =
        List(getFillerCount(item)) {
            createTabButton(BlankTabInitializer)
        }

    fun createTabButtons(item: GridCategoryItem): List<TabButton> =
        item.tabs.mapIndexed { idx, tab ->
            createTabButton(TabClickInitializer(tab, item, idx))
        }

    /**
     * A width of 0 plus the weight of 1f lets the grid stretch each column to an equal share.
     */
    fun createTabLayoutParams(): GridLayout.LayoutParams =
        GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED),
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
        ).apply {
            width = 0
        }

    /**
     * The button is inflated with attachToRoot false so that bind can add all buttons together
     * through addViews.
     */
    fun createTabButton(init: (TabButton) -> Unit): TabButton =
        (inflater.inflate(R.layout.vh_grid_category_tab, categoryContainer, false) as TabButton)
            .apply {
                layoutParams = createTabLayoutParams()
                init(this)
            }

    private class CheckedObserver(private val button: TabButton) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = onCheckedChanged(p1)

        private fun onCheckedChanged(isChecked: Boolean) {
            button.isChecked = isChecked
        }
    }

    /**
     * Removing this owner's observers first keeps repeated calls from stacking duplicate observers
     * on the same tab.
     */
    fun observeTabs(owner: LifecycleOwner, item: GridCategoryItem) {
        for ((index, tab) in item.tabs.withIndex()) {
            val tabButton = categoryContainer.getTabButtonAt(index)
            tab.isChecked.removeObservers(owner)
            tab.isChecked.observe(
                owner,
                FunctionObserver(CheckedObserver(tabButton)),
            )
        }
    }

    /** observeTabs under the name the grid category's sticky header calls it. */
    fun observeLiveData(owner: LifecycleOwner, item: GridCategoryItem) = observeTabs(owner, item)

    /**
     * Filler buttons show no text and are disabled, so they can neither be clicked nor read as a
     * tab.
     */
    private object BlankTabInitializer : (TabButton) -> Unit {
        override fun invoke(p1: TabButton) = resetTab(p1)

        private fun resetTab(tabButton: TabButton) {
            with(tabButton) {
                text = ""
                isEnabled = false
            }
        }
    }

    private class TabClickInitializer(
        private val tab: GridCategoryItem.Tab,
        private val item: GridCategoryItem,
        private val position: Int,
    ) : (TabButton) -> Unit {
        override fun invoke(p1: TabButton) = bindTab(p1)

        companion object {
            // The clicked View argument is not used here; only the button's context is needed for
            // logging.
            fun onTabClick(data: GridCategoryItem, pos: Int, v: TabButton, view: View) {
                data.setCurrentTabPosition(pos)
                data.logTabSelect(v.context, pos)
            }
        }

        private fun bindTab(tabButton: TabButton) {
            with(tabButton) {
                text = tab.name
                setOnClickListener { onTabClick(item, position, tabButton, it) }
            }
        }
    }
}
