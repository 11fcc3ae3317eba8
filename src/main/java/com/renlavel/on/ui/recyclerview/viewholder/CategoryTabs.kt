package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import androidx.gridlayout.widget.GridLayout
import app.list.addViews
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.ProductComb06SubTabEntity
import com.renlavel.on.ui.view.ButtonGroupGridLayout
import com.renlavel.on.ui.view.TabButton

/**
 * The grid of all sub tabs of a ProductComb06SubTabEntity, one TabButton per tab in tab order,
 * padded with blank buttons so the last row is full. A tap selects the tab on the entity (which
 * tells its listeners) and scrolls the list to the tab's items.
 */
class CategoryTabs(private val categoryContainer: ButtonGroupGridLayout) {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(categoryContainer.context)
    }

    fun bind(entity: ProductComb06SubTabEntity) {
        with(categoryContainer) {
            // Rebuilt on every bind so the buttons never pile up.
            removeAllViews()
            columnCount = entity.columnCount
            addViews(createTabButtons(entity) + createFillerButtons(entity))
        }
        selectTab(entity.selectedTabPosition, entity)
    }

    /** Checks the button of [position] and unchecks the others. */
    fun selectTab(position: Int, entity: ProductComb06SubTabEntity) {
        val tabCount = minOf(entity.tabList.size, categoryContainer.childCount)
        for (index in 0 until tabCount) {
            categoryContainer.getTabButtonAt(index).isChecked = index == position
        }
    }

    /** 7 tabs in 3 columns give 2 fillers; a single row is never padded. */
    private fun getFillerCount(entity: ProductComb06SubTabEntity): Int {
        val tabCount = entity.tabList.size
        if (entity.columnCount <= 0 || tabCount <= entity.columnCount) return 0
        val modulo = tabCount.rem(entity.columnCount)
        return if (modulo == 0) 0 else entity.columnCount - modulo
    }

    private fun createTabButtons(entity: ProductComb06SubTabEntity): List<TabButton> =
        entity.tabList.mapIndexed { index, tab ->
            createTabButton().apply {
                text = tab.tabName
                isChecked = tab.isSelected
                setOnClickListener { onTabClick(entity, index) }
            }
        }

    private fun createFillerButtons(entity: ProductComb06SubTabEntity): List<TabButton> =
        List(getFillerCount(entity)) {
            createTabButton().apply {
                text = ""
                isEnabled = false
            }
        }

    private fun onTabClick(entity: ProductComb06SubTabEntity, index: Int) {
        val target = entity.tabList.getOrNull(index)?.tabStartIndex ?: entity.moduleStartIndex
        entity.scrollToPositionInvoker?.invoke(target)
        entity.selectedTabPosition = index
    }

    private fun createTabButton(): TabButton =
        (inflater.inflate(R.layout.vh_grid_category_tab, categoryContainer, false) as TabButton).apply {
            // Width 0 with column weight 1 shares the row equally between the columns.
            layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
            ).apply { width = 0 }
        }
}
