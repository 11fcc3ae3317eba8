package com.renlavel.on.retrofit.converter.converters

import app.sticky.StickyTabData
import app.sticky.TabController
import com.google.gson.JsonObject

/**
 * The ranking tabs of d_search_05 with the categories of the selected tab. The holders call
 * onMainCategoryChanged / onSubCategoryChanged when a category is tapped; the entity moves the
 * selection and tells the listeners, and requestDSearch05Data (set by the converter) loads the
 * products of a category.
 */
class DSearch05SubTabEntity(tabs: List<Tab>) : TabController(tabs) {

    /** Loads the products of a category: its display category id, "more" button and theme title. */
    var requestDSearch05Data: ((
        categoryId: String?,
        moreView: DSearch05CategoryResponse.TabItem.Category.MoreView?,
        themeTitle: String?
    ) -> Unit)? = null

    /** Set once the module impression of the tab row has been sent. */
    var sendModuleImpression: Boolean = false

    private val mainCategoryChangedListeners = ArrayList<(Int) -> Unit>()
    private val subCategoryChangedListeners = ArrayList<(Int) -> Unit>()

    /** The keyword of the selected tab ("best200", "theme", ...). */
    val selectedTabKeyword: String?
        get() = (tabList.getOrNull(selectedTabPosition) as? Tab)?.searchTabItem?.keyword

    private val selectedTabCategories: List<DSearch05CategoryResponse.TabItem.Category>?
        get() = (tabList.getOrNull(selectedTabPosition) as? Tab)?.searchTabItem?.categoryList

    fun addMainCategoryChangedListener(listener: (Int) -> Unit) {
        if (!mainCategoryChangedListeners.contains(listener)) mainCategoryChangedListeners.add(listener)
    }

    fun addSubCategoryChangedListener(listener: (Int) -> Unit) {
        if (!subCategoryChangedListeners.contains(listener)) subCategoryChangedListeners.add(listener)
    }

    fun removeMainCategoryChangedListener(listener: (Int) -> Unit) {
        mainCategoryChangedListeners.remove(listener)
    }

    fun removeSubCategoryChangedListener(listener: (Int) -> Unit) {
        subCategoryChangedListeners.remove(listener)
    }

    /** Selects the category at position in the selected tab, then tells the listeners. */
    fun onMainCategoryChanged(position: Int) {
        selectedTabCategories?.forEachIndexed { index, category -> category.isSelected = index == position }
        mainCategoryChangedListeners.forEach { it.invoke(position) }
    }

    /** Selects the sub category at position in the selected category, then tells the listeners. */
    fun onSubCategoryChanged(position: Int) {
        selectedTabCategories?.firstOrNull { it.isSelected }?.subCategoryList
            ?.forEachIndexed { index, subCategory -> subCategory.isSelected = index == position }
        subCategoryChangedListeners.forEach { it.invoke(position) }
    }

    /**
     * One ranking tab: its title, the server's tab item with its categories, and how its products
     * (productViewType) and categories (categoryViewType) are laid out.
     */
    class Tab(
        mallNo: String,
        tabTitle: String,
        isSelectedTab: Boolean,
        moduleContentAnalysisJsonData: JsonObject?,
        val searchTabItem: DSearch05CategoryResponse.TabItem?,
        val productViewType: String?,
        val categoryViewType: String?,
    ) : StickyTabData(
        tabName = tabTitle,
        mallNo = mallNo,
        isSelected = isSelectedTab,
        moduleContentAnalysisJsonData = moduleContentAnalysisJsonData,
    )
}
