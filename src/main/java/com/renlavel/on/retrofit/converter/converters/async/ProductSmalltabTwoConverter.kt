package com.renlavel.on.retrofit.converter.converters.async

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sticky.TabController
import list.scrollToPositionCentered
import util.unboxInt
import com.renlavel.on.ui.recyclerview.viewholder.ProductSmalltabAdapter

/**
 * An explicit position wins only when it lands on a Tab; otherwise the first tab flagged
 * isSelected is returned, or null if none is.
 */
fun ProductSmalltabTwoEntity.getSelectedCategoryTab(selectedPosition: Int? = null): ProductSmalltabTwoEntity.Tab? {
    if (selectedPosition != null) {
        val tab = tabList.getOrNull(selectedPosition)
        if (tab is ProductSmalltabTwoEntity.Tab) {
            return tab
        }
    }

    return tabList.find { it.isSelected } as? ProductSmalltabTwoEntity.Tab
}

fun ProductSmalltabTwoEntity.getSelectSubCategoryPosition(): Int? {
    val tab = getSelectedCategoryTab()
    return tab?.selectedSubCategoryTabPosition
}

fun ProductSmalltabTwoEntity.getSelectedSubCategoryList(selectedPosition: Int? = null): List<ProductSmalltabTwoEntity.Tab>? {
    return getSelectedCategoryTab(selectedPosition)?.subCategoryTabList
}

/**
 * @param categoryPosition 카테고리(소분류 탭) 위치값
 */
fun ProductSmalltabTwoEntity.getSelectedSubCategoryUrl(categoryPosition: Int): String? {
    // Out-of-range categoryPosition, or a selected tab without sub-categories, yields null.
    getSelectedSubCategoryList(getSelectedTabPosition())?.let { subCategoryList ->
        subCategoryList.getOrNull(categoryPosition)?.let { tab ->
            return tab.url
        }
    }
    return null
}

fun TabController.setSubCategoryTab(
    subCategoryRecyclerView: RecyclerView?,
    adapter: ProductSmalltabAdapter?,
    selectedPosition: Int? = null
) {
    // Only ProductSmalltabTwoEntity carries sub-category data; any other controller leaves both
    // views untouched.
    val entity = this as? ProductSmalltabTwoEntity ?: return

    val list = entity.getSelectedSubCategoryList(selectedPosition)

    subCategoryRecyclerView?.apply {
        visibility = when {
            // Hide the sub-category row when the chosen tab has none.
            list.isNullOrEmpty() -> View.GONE
            else -> View.VISIBLE
        }
        // A missing selected tab is passed through unboxInt.
        scrollToPositionCentered(entity.getSelectSubCategoryPosition().unboxInt(), false)
    }

    adapter?.let {
        it.setTabs(list)
        it.setEntity(entity)
    }
}
