/*
 * Turns a two-level category module response into a sticky tab item followed by pages of product
 * items, and reloads them when tabs change or paging is requested. onReceiveAsyncDataResponse
 * stores the categories, builds the tab entity through addSubTabView, wires listeners in
 * observeEvent and calls onTabSelected for the first page. Tab selection and load-more both go
 * through requestProductList, which reads isTabClick to pick the URL, fetches on the IO dispatcher
 * and rebuilds the items in addProductListView. isLoading blocks a new fetch while one is in
 * progress, and currentRecommendData carries the next-page URL from one fetch to the next.
 */
package com.renlavel.on.retrofit.converter.converters.async

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sticky.TabController
import list.scrollToPositionCentered
import util.unboxInt
import com.renlavel.on.ui.recyclerview.viewholder.ProductSmalltabAdapter
import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uses the tab at selectedPosition when that index exists and holds a Tab; otherwise it falls back
 * to the first tab flagged selected, or null if no tab is flagged.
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

/**
 * Null when no primary tab resolves or when that tab has no sub-tab list.
 */
fun ProductSmalltabTwoEntity.getSelectedSubCategoryList(selectedPosition: Int? = null): List<ProductSmalltabTwoEntity.Tab>? {
    return getSelectedCategoryTab(selectedPosition)?.subCategoryTabList
}

/**
 * @param categoryPosition 카테고리(소분류 탭) 위치값
 */
fun ProductSmalltabTwoEntity.getSelectedSubCategoryUrl(categoryPosition: Int): String? {
    // The primary tab comes from selectedTabPosition, and categoryPosition only indexes that tab's
    // sub-tabs; an out-of-range index returns null.
    getSelectedSubCategoryList(selectedTabPosition)?.let { subCategoryList ->
        subCategoryList.getOrNull(categoryPosition)?.let { tab ->
            return tab.url
        }
    }
    return null
}

/**
 * Acts only when the controller is a ProductSmalltabTwoEntity: it hides the recycler view for a
 * missing or empty sub-tab list, scrolls it to the selected sub-tab, and hands the list and the
 * entity to the adapter.
 */
fun TabController.setSubCategoryTab(
    subCategoryRecyclerView: RecyclerView?,
    adapter: ProductSmalltabAdapter?,
    selectedPosition: Int? = null
) {
    val entity = this as? ProductSmalltabTwoEntity ?: return

    val list = entity.getSelectedSubCategoryList(selectedPosition)

    subCategoryRecyclerView?.apply {
        visibility = when {
            list.isNullOrEmpty() -> View.GONE
            else -> View.VISIBLE
        }
        scrollToPositionCentered(entity.getSelectSubCategoryPosition().unboxInt(), false)
    }

    adapter?.let {
        it.setTabs(list)
        it.setEntity(entity)
    }
}

class ProductSmalltabTwoConverter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<ProductSmalltabTwoResponse>(moduleConvertParams) {

    override val classInfo: Class<ProductSmalltabTwoResponse>
        get() = ProductSmalltabTwoResponse::class.java

    /**
     * The last fetched page; its nextPageURL is the load-more source whenever no tab click is in
     * progress.
     */
    private var currentRecommendData: ProductSmalltabTwoResponse.RecommendData? = null
    private var currentSubTabEntity: ProductSmalltabTwoEntity? = null
    /**
     * Guard that requestProductList sets for the length of a fetch.
     */
    private var isLoading: Boolean = false
    /**
     * True only while a tab-triggered fetch runs, which makes getProductListUrl use category URLs.
     */
    private var isTabClick: Boolean = false
    private var loadMoreJob: Job? = null
    /**
     * Position of this module's first item in the page list, kept current by observeEvent.
     */
    private var currentModuleStartIndex: Int = moduleConvertParams.startIndex
    private var categoryList: List<ProductSmalltabTwoResponse.CategoryData> = listOf()

    /**
     * A single load-more item reused for every page, so onLoadMore can find and remove it from the
     * current list.
     */
    private val loadMoreBaseItem: BaseItem by lazy {
        BaseItem(
            data = LoadMoreItem(onLoadMore = { _, _ -> onLoadMore() }, resetConverterUUID = ::resetConverterUUID),
            itemType = ViewHolderType.LOAD_MORE_VIEW_HOLDER.ordinal
        )
    }

    // 랭킹 표시 여부
    private val isShowRanking: Boolean =
        moduleConvertParams.moduleInfo.mdulAttr?.rankDispYn == "Y"
    /**
     * A running rank across pages: it is reset to 1 on tab selection but not on load-more, so
     * after a first page of 20 the second page starts at 21.
     */
    private var manualRank: Int = 1

    private fun addProductListView(
        baseItemList: MutableList<BaseItem>,
        pdList: List<RawProductItem>?
    ) {
        // On a null or empty page, a tab click shows an 8 margin and an empty-state view, and any
        // other fetch adds a placeholder view; no load-more item is added, so paging stops here.
        if (pdList.isNullOrEmpty()) {
            if (isTabClick) {
                addMarginView(baseItemList, defaultMargin = 8)

                val moduleHolderEntity = ModuleHolderEntity()
                setCommonHolderEntityField(moduleHolderEntity)
                baseItemList.add(
                    BaseItem(
                        moduleHolderEntity,
                        ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER.ordinal,
                    )
                )
            } else {
                baseItemList.add(BaseItem(Any(), ViewHolderType.EMPTY_VIEW_HOLDER.ordinal))
            }
            addMarginView(baseItemList, defaultMargin = 24)
            return
        }

        pdList.forEach { pdItem: RawProductItem ->

            pdItem.apply {
                showWishButton = true
                setCommonHolderEntityField(this)
                // Ranks are zero-padded to two digits: 1 becomes "01" and 12 stays "12".
                dispRnk = if (isShowRanking) "%02d".format(manualRank++) else null
            }

            val productEntity = ProductEntity(moduleConvertParams.moduleInfo, pdItem)
            setCommonHolderEntityField(productEntity)
            // Each item records the size of its own page, not the running total.
            productEntity.moduleItemSize = pdList.size
            baseItemList.add(
                BaseItem(
                    productEntity,
                    ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                    spanSize = 3,
                    sideMargin = 16,
                    middleMargin = 16
                )
            )
        }

        (loadMoreBaseItem.data as? ModuleHolderEntity)?.needUpdate = true
        // Appended last and flagged for update; its callback calls onLoadMore for the next page.
        baseItemList.add(loadMoreBaseItem)
    }

    /**
     * A tab click on a sub-category uses that sub-tab's URL. A tab click on a primary tab indexes
     * categoryList at selectedTabPosition, which must be in range. Anything else uses the previous
     * page's nextPageURL. A missing URL yields an empty string, which requestProductList treats as
     * no data.
     */
    private fun getProductListUrl(
        isSubCategorySelected: Boolean = false,
        categoryPosition: Int = 0
    ): String {
        var requestUrl2: String? = null
        val selectedTabPosition = currentSubTabEntity?.selectedTabPosition.unboxInt()

        if (isTabClick) {
            requestUrl2 =
                if (isSubCategorySelected) {
                    currentSubTabEntity?.getSelectedSubCategoryUrl(categoryPosition)
                } else {
                    categoryList[selectedTabPosition].dispLrgCateURL
                }
        } else {
            currentRecommendData?.let {
                requestUrl2 = it.nextPageURL
            }
        }

        return requestUrl2 ?: ""
    }

    /**
     * Must run after the tab entity exists, because it registers listeners on currentSubTabEntity.
     */
    private fun observeEvent() {
        safetyCoroutineScope.launch {

            moduleConvertParams.eventFlow?.collectLatest {
                // Finds this module in the updated page by the identity of its first item; if that
                // item is absent or its index is unchanged, nothing is updated.
                val firstBaseItem = currentBaseItemList.getOrNull(0) ?: return@collectLatest

                val moduleStartIndex =
                    it.updatedPageBaseItemList.indexOfFirst { baseItem -> baseItem === firstBaseItem }
                if (moduleStartIndex < 0) return@collectLatest
                if (moduleStartIndex == currentModuleStartIndex) return@collectLatest

                // moduleStartIndex 가 변경된 경우
                currentModuleStartIndex = moduleStartIndex
                currentSubTabEntity?.moduleStartIndex = moduleStartIndex
            }

        }


        // A primary tab change reloads from that tab's index; a sub-category change passes the
        // sub-tab index with isSubCategorySelected set to true.
        currentSubTabEntity?.apply {
            addSelectedSubTabChangedListener { onTabSelected(tabPosition = selectedTabPosition.unboxInt()) }
            addSubCategoryChangedListener { position -> onTabSelected(true, position) }
        }
    }

    internal fun onLoadMore() {
        // Ignored while a fetch is running or before the first list has been sent.
        if (isLoading || currentBaseItemList.isEmpty()) return

        val addedBaseItemList: MutableList<BaseItem> = currentBaseItemList.toMutableList()
        if (addedBaseItemList.contains(loadMoreBaseItem)) {
            addedBaseItemList.remove(loadMoreBaseItem)
        }
        // The list sent now shows a loading item in place of the load-more item; the fetch then
        // starts from that same list minus its last entry, so new products follow the existing
        // ones.
        addedBaseItemList.add(
            BaseItem(
                Any(),
                ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
            )
        )
        sendNewBaseItemList(addedBaseItemList)

        loadMoreJob = safetyCoroutineScope.launch {
            requestProductList(
                addedBaseItemList.subList(
                    0,
                    addedBaseItemList.size - 1
                ).toMutableList()
            )
        }
    }

    /**
     * For a sub-category, stores the index on the current primary tab; for a primary tab, resets
     * that tab's sub-tab index to 0 so it opens on its first sub-tab.
     */
    private fun onTabSelected(isSubCategorySelected: Boolean = false, tabPosition: Int = 0) {
        if (currentBaseItemList.isEmpty()) return

        if (isSubCategorySelected) {
            currentSubTabEntity?.getSelectedCategoryTab()?.selectedSubCategoryTabPosition =
                tabPosition
        } else {
            currentSubTabEntity?.getSelectedCategoryTab(tabPosition)?.selectedSubCategoryTabPosition =
                0
        }

        resetConverterUUID()

        safetyCoroutineScope.launch {
            loadMoreJob?.let {
                if (it.isActive) {
                    // A cancelled fetch never reaches its own isLoading = false, so the flag is
                    // cleared here; otherwise the guard would block the new request.
                    it.cancelAndJoin()
                    isLoading = false
                }
            }
            // Keeps only the first item, the tab entity added by addSubTabView, and rebuilds the
            // products below it.
            val newBaseItemList: MutableList<BaseItem> =
                currentBaseItemList.subList(0, 1).toMutableList()

            // Set around the fetch so getProductListUrl reads category URLs, and reset afterwards
            // so later load-more calls use nextPageURL.
            isTabClick = true
            manualRank = 1
            requestProductList(
                newBaseItemList = newBaseItemList,
                isSubCategorySelected = isSubCategorySelected,
                categoryPosition = tabPosition
            )
            isTabClick = false
        }
    }

    private suspend fun requestProductList(
        newBaseItemList: MutableList<BaseItem>,
        isSubCategorySelected: Boolean = false,
        categoryPosition: Int = 0
    ) {
        // Returns at once while another fetch holds the guard.
        if (isLoading) return
        isLoading = true

        val requestUrl: String = getProductListUrl(isSubCategorySelected, categoryPosition)
        // An empty URL, a null repository result or missing data all give null, which renders the
        // empty state.
        val recommendData: ProductSmalltabTwoResponse.RecommendData? =
            if (requestUrl.isEmpty()) null else {
                withContext(Dispatchers.IO) {
                    moduleConvertParams.shopRepository?.fetchWithFallback(requestUrl, ProductSmalltabTwoResponse::class.java)
                }?.data?.recommendData
            }

        // Stored even when null, so a later load-more finds no next-page URL and takes the empty
        // path.
        currentRecommendData = recommendData
        addProductListView(newBaseItemList, recommendData?.pdList?.filterNotNull())
        sendNewBaseItemList(newBaseItemList)
        isLoading = false
    }

    /**
     * Builds one primary Tab per category, with the first marked selected. Each tab gets a sub-tab
     * list from its non-null sub-tabs, again with the first selected, and each sub-tab carries its
     * URL. Primary tabs get no URL because their products come from categoryList.
     */
    fun addSubTabView(baseItemList: MutableList<BaseItem>) {
        val primaryTabList: List<ProductSmalltabTwoEntity.Tab> =
            categoryList.mapIndexed { primaryIndex: Int, category ->
                ProductSmalltabTwoEntity.Tab(
                    mallNo = mallNo,
                    name = category.dispLrgCateNm.orEmpty(),
                    isSelected = primaryIndex == 0
                ).apply {
                    moduleContentAnalysisJsonData = category.moduleContentAnalysisJsonData

                    subCategoryTabList = category.subTabList?.filterNotNull()?.mapIndexed { subIndex: Int, subTab ->
                        ProductSmalltabTwoEntity.Tab(
                            mallNo = mallNo,
                            name = subTab.dispLrgCateNm.orEmpty(),
                            isSelected = subIndex == 0
                        ).apply {
                            url = subTab.dispLrgCateURL
                            moduleContentAnalysisJsonData = subTab.moduleContentAnalysisJsonData
                        }
                    }
                }
            }

        val subTabNewEntity = ProductSmalltabTwoEntity(primaryTabList)
        setCommonHolderEntityField(subTabNewEntity)
        subTabNewEntity.showModuleImpression = true
        currentSubTabEntity = subTabNewEntity
        moduleConvertParams.subTabListener?.attachModule(subTabNewEntity)
        baseItemList.add(
            BaseItem(
                subTabNewEntity,
                ViewHolderType.PRODUCT_SMALLTAB_TWO_SUB_TAB_NEW_VIEW_HOLDER.ordinal
            )
        )
    }

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: ProductSmalltabTwoResponse
    ) {
        // A missing category list ends in sendEmptyModuleData instead.
        val categoryList =
            response.data?.recommendData?.dispCateList
                ?: return sendEmptyModuleData()
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val newBaseItemList = mutableListOf<BaseItem>()
        // Stored before addSubTabView, which builds the tabs from it.
        this.categoryList = categoryList.filterNotNull()
        addSubTabView(newBaseItemList)
        currentSubTabEntity?.apply {
            moduleStartIndex = currentModuleStartIndex
            moduleSize = newBaseItemList.size
        }
        observeEvent()
        sendNewBaseItemList(newBaseItemList)
        // With its default arguments, loads the first primary tab's products and resets its
        // sub-tab index to 0.
        onTabSelected()
    }

    /**
     * Keeps the tab entity's moduleSize equal to the item count of each list sent.
     */
    override fun sendNewBaseItemList(newBaseItemList: List<BaseItem>) {
        super.sendNewBaseItemList(newBaseItemList)

        currentSubTabEntity?.moduleSize = newBaseItemList.size
    }

}
