/*
 * Extension helpers that find the selected category tab of a BestTabDoubleEntity, or read that
 * tab's sub position and sub-tab list. Both of the other helpers delegate to
 * getSelectedBestCategoryTab, so they share its fallback.
 */
@file:JvmName("BestTabDoubleConverterKt")

package com.renlavel.on.retrofit.converter.converters.async

fun BestTabDoubleEntity.getSelectBestSubCategoryPosition(): Int? {
    // Null when no category tab is flagged as selected.
    return this.getSelectedBestCategoryTab()?.selectedSubCategoryTabPosition
}

fun BestTabDoubleEntity.getSelectedBestCategoryTab(selectedPosition: Int? = null): BestTabDoubleEntity.Tab? {
    var selectedCategoryTab: BestTabDoubleEntity.Tab? = null

    if (selectedPosition != null) {
        // A position out of range, or an item that isn't a Tab, leaves this null.
        selectedCategoryTab = this.tabList.getOrNull(selectedPosition) as? BestTabDoubleEntity.Tab
    }
    // Falls back to the tab flagged as selected when no position is given or it doesn't resolve
    if (selectedCategoryTab == null) {
        this.tabList.firstOrNull { it.isSelected }?.let {
            selectedCategoryTab = it as? BestTabDoubleEntity.Tab
        }
    }

    return selectedCategoryTab
}

fun BestTabDoubleEntity.getSelectedBestSubCategoryList(selectedPosition: Int? = null): List<BestTabDoubleEntity.Tab>? {
    return this.getSelectedBestCategoryTab(selectedPosition)?.subCategoryTabList
}
