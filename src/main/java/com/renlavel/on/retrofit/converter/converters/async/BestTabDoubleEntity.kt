/*
 * Keeps the tabs of a two-level sticky tab module, which it hands to the TabController base with a
 * fixed module type. It passes a selected sub-category index to every registered callback. Each
 * Tab can hold its own list of sub-tabs and the position of the one that is chosen.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController

/**
 * @mdulDispNm : 베스트 탭 2단 > 스티키
 */
class BestTabDoubleEntity(
    tabs: List<Tab>
) : TabController(tabs, ModuleType.BEST_TAB_DOUBLE_STICKY_VIEW) {

    var bestUiVersionType: String? = null

    private val subCategoryChangedListenerList = mutableListOf<(Int) -> Unit>()

    fun addSubCategoryChangedListener(listener: (Int) -> Unit) {
        // The check uses equals, so the same listener instance is stored once even if it is added
        // twice.
        if (subCategoryChangedListenerList.contains(listener).not()) {
            subCategoryChangedListenerList.add(listener)
        }
    }

    fun removeSubCategoryChangedListener(listener: (Int) -> Unit) {
        subCategoryChangedListenerList.remove(listener)
    }

    fun onSubCategoryChanged(selectedIndex: Int) {
        // Listeners run in registration order.
        subCategoryChangedListenerList.forEach { it(selectedIndex) }
    }

    class Tab constructor(
        mallNo: String,
        name: String,
        isSelected: Boolean,
    ) : StickyTabData(name, isSelected = isSelected, mallNo = mallNo) {
        var url: String? = null

        /**
         * This is an index into subCategoryTabList and starts at 0, the first sub-tab.
         */
        var selectedSubCategoryTabPosition : Int = 0

        var subCategoryTabList: List<Tab>? = null

    }

}
