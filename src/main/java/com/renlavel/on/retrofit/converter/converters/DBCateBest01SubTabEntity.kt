/*
 * Sticky tab controller for a category-best module, defaulting to the D_B_CATE_BEST_STICKY_VIEW
 * module type. Each Tab carries a display category id beside its StickyTabData name.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.compose.runtime.internal.StabilityInferred
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController

@StabilityInferred(parameters = 1)
class DBCateBest01SubTabEntity(
    tabs: List<Tab>,
    stickyViewTypes: ModuleType = ModuleType.D_B_CATE_BEST_STICKY_VIEW
) : TabController(tabs, stickyViewTypes) {

    /**
     * Returns empty when selectedTabPosition is out of range or the entry there is not a Tab.
     */
    val selectedTabDisplayCateId: String
        get() = (tabList.getOrNull(selectedTabPosition) as? Tab)?.displayCategoryId ?: ""
    @StabilityInferred(parameters = 1)
    class Tab(
        displayCategoryName: String,
        isSelected: Boolean,
        mallNo: String,
        val displayCategoryId: String,
    ) : StickyTabData(
        tabName = displayCategoryName,
        mallNo = mallNo,
        isSelected = isSelected,
    )

}
