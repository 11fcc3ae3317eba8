/*
 * Turns a tabbed product-swipe response into recycler items: an optional sub-tab row, then one
 * swipe-list row of products. onReceiveAsyncDataResponse stores the data, builds items via
 * setModuleData, registers the tab listener and sends the list. Selecting a tab runs
 * onTabSelected, which fetches that tab's product URL on the IO dispatcher and sends the first
 * current item plus a new product row.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.sticky.StickyTabData
import app.sticky.TabController
import app.util.truncate

class ProductTabTwohalfx2SwipeBtnConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<ProductTabTwohalfx2SwipeBtnResponse>(moduleConvertParams) {
    override val classInfo: Class<ProductTabTwohalfx2SwipeBtnResponse> =
        ProductTabTwohalfx2SwipeBtnResponse::class.java

    /**
     * onTabSelected reads tab URLs from here but never overwrites it, so they stay those of the
     * last async response.
     */
    private var currentResponse: ProductTabTwohalfx2SwipeBtnResponse.Data? = null
    /**
     * Once set, addSubTabView reuses this item and ignores tab lists from later responses.
     */
    private var currentSubTabBaseItem: BaseItem? = null
    private var currentSubTabEntity: TabController? = null
    private var isSubTabEventObserved = false

    private fun addProductListView(baseItemList: MutableList<BaseItem>, responseProductList: List<RawProductItem>?) {
        val productList = responseProductList?.let {
            val size = it.size

            //아이템 수 
            val newSize = if (size <= 20) {
                if (size % 2 == 1) {
                    size - 1
                } else {
                    size
                }
            } else {
                20
            }

            it.take(newSize)
        }

        val productListEntity = ProductMainSwipeListEntity(
            productItemList = productList,
            isLandingModule = true,
        )

        setCommonHolderEntityField(productListEntity)

        // swipe type 이기 때문에 productListEntity 의 하부에 있는 각 아이템들에게도 공통 정보를 넣어줌.
        productListEntity.productItemList?.forEach {
            it.isShowWishButton = true
            setCommonHolderEntityField(it)
        }

        baseItemList.add(
            BaseItem(
                data = productListEntity,
                viewType = ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_BTN_LIST_VIEW_HOLDER.ordinal
            )
        )
    }

    private fun addSubTabView(
        baseItemList: MutableList<BaseItem>,
        responseTabList: List<ProductTabTwohalfx2SwipeBtnResponse.Data.Tab>?
    ) {
        if (currentSubTabBaseItem == null) {
            // A null tab list returns before anything is added, so no tab row appears.
            val tabList = responseTabList?.take(10) ?: return

            // A missing name becomes empty before truncate(8), and only the first tab starts
            // selected.
            val tabs = tabList.mapIndexed { index, tab ->
                StickyTabData(
                    tabName = (tab.tabNm ?: "").truncate(8),
                    isSelected = index == 0,
                    moduleContentAnalysisJsonData = tab.moduleContentAnalysisJsonData?.asJsonObject
                )
            }

            currentSubTabEntity = TabController(
                tabList = tabs.toMutableList()
            )

            setCommonHolderEntityField(currentSubTabEntity!!)
            currentSubTabEntity!!.isShowModuleImpression = true

            currentSubTabBaseItem = BaseItem(
                currentSubTabEntity!!,
                ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_SUB_TAB_VIEW_HOLDER.ordinal
            )
        }

        baseItemList.add(currentSubTabBaseItem!!)
    }

    /**
     * tab event
     */
    private fun observeEvent() {
        // With no TabController, the flag stays false, so a later call can still register the
        // listener.
        if (isSubTabEventObserved || currentSubTabEntity == null) return
        isSubTabEventObserved = true
        currentSubTabEntity?.addSelectedSubTabChangedListener { tabPosition ->
            if (currentBaseItemList.isEmpty()) return@addSelectedSubTabChangedListener

            safetyCoroutineScope.launch {
                onTabSelected(
                    tabPosition = tabPosition
                )
            }
        }
    }

    private suspend fun onTabSelected(tabPosition: Int) {
        // An out-of-range position yields an empty URL, which is still passed to
        // fetchWithFallback.
        val targetUrl =
            currentResponse?.tabList?.getOrNull(tabPosition)?.tabPdListUrl.orEmpty()

        // A missing repository or a null fetch result ends here with no update.
        val response =
            withContext(Dispatchers.IO) {
                moduleConvertParams.shopRepository?.fetchWithFallback(
                    url = targetUrl,
                    type = ProductTabTwohalfx2SwipeBtnResponse::class.java
                )
            } ?: return

        val baseItems = mutableListOf<BaseItem>()
        // Keeps the first entry of currentBaseItemList and appends only the new product row.
        baseItems.add(currentBaseItemList[0])
        addProductListView(baseItems, response.data?.productList?.dataList)

        sendNewBaseItemList(
            baseItems
        )
    }

    /**
     * modify base item list
     */
    private fun setModuleData(
        baseItemList: MutableList<BaseItem>,
        data: ProductTabTwohalfx2SwipeBtnResponse.Data?,
        isTabShow: Boolean
    ) {
        // The caller passes true only when there is more than one tab, so a single tab yields just
        // the product row.
        if (isTabShow) {
            addSubTabView(baseItemList, data?.tabList)
        }

        addProductListView(baseItemList, data?.productList?.dataList)
    }

    /**
     * async request
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductTabTwohalfx2SwipeBtnResponse) {
        // An absent or empty tab list marks the module empty and leaves all state unchanged.
        val tabCount = response.data?.tabList?.size ?: 0
        if (tabCount == 0) {
            sendEmptyModuleData()
            return
        }

        isEnableImpression =
            PropertyBundleHelper.isSectionName(moduleId)

        //변경된 데이터로 변경.
        currentResponse = response.data

        val baseItems = mutableListOf<BaseItem>()

        setModuleData(
            baseItems,
            response.data,
            tabCount > 1
        )

        //이벤트 등록
        observeEvent()

        // observeEvent runs before this, after setModuleData has created the TabController it
        // needs.
        sendNewBaseItemList(baseItems)
    }
}
