/*
 * Sticky tab controller for two-level category tabs. Each Tab holds an optional request URL, the
 * index of its chosen sub-tab and its own sub-tab list. The entity keeps a list of sub-category
 * listeners, which onSubCategoryChanged calls in the order they were added.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController

class ProductSmalltabTwoEntity(tabs: List<Tab>)
    : TabController(tabs, ModuleType.PRODUCT_SMALLTAB_TWO_STICKY_NEW_VIEW) {

    class Tab(
        mallNo: String,
        name: String,
        isSelected: Boolean
    ) : StickyTabData(
        name,
        mallNo = mallNo, isSelected = isSelected) {
        var url: String? = null
        var selectedSubCategoryTabPosition = 0
        var subCategoryTabList: List<Tab>? = null
    }

    private val subCategoryChangedListenerList = ArrayList<((Int) -> Unit)>()

    fun addSubCategoryChangedListener(listener: ((Int) -> Unit)) {
        // Skips a listener that is already present by equals, so the same function instance is
        // added only once.
        if(!subCategoryChangedListenerList.contains(listener)) {
            subCategoryChangedListenerList.add(listener)
        }
    }

    fun removeSubCategoryChangedListener(listener: ((Int) -> Unit)) {
        subCategoryChangedListenerList.remove(listener)
    }

    fun onSubCategoryChanged(selectedIndex: Int) {
        subCategoryChangedListenerList.forEach {  it.invoke(selectedIndex) }
    }
}
