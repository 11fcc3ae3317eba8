/*
 * Builds the recycler rows for a product_comb_03 module: a sub-tab row, then an optional image
 * banner, one half-width cell per product and closing margin and empty rows. createBaseItemList
 * builds the first list from the module's own data and stores it in currentBaseItemList and
 * currentSubTabEntity, then calls observeEvent. Selecting a tab calls onTabSelected, which fetches
 * that tab's products and replaces every row after the sub-tab row. A collector on the page update
 * flow keeps the sub-tab entity's moduleStartIndex and moduleSize current.
 */
package com.renlavel.on.retrofit.converter.converters

import android.net.Uri
import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.ui.recyclerview.viewholder.PromotionImageBannerEntity
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.logging.Log2
import app.injection.BaseItem
import injection.ViewHolderType
import server.ServerUrlProvider as ServerConfig
import app.sticky.ModuleType
import util.orZero

/**
 * product_comb_03 모듈 변환기: 서브탭과 선택된 탭의 상품 리스트를 구성한다.
 */
class ProductComb03ModuleConverter(
    moduleConvertParams: ModuleConvertParams
) : BaseModuleConverter(moduleConvertParams) {

    /**
     * Entries whose first text has a non-empty txtCnts. Tab positions index into this list, so
     * each tab and its request parameters refer to the same dpSet.
     */
    private var validDpSetList = listOf<DpSet>()
    /**
     * Stays null when createBaseItemList returns early with the single empty row. In that case
     * observeEvent is never called.
     */
    private var currentSubTabEntity: ProductComb06SubTabEntity? = null
    /**
     * Cancelled on each new selection, so an earlier response cannot overwrite the list for the
     * newly chosen tab.
     */
    private var productListJob: Job? = null

    /**
     * 받은 상품 리스트 만큼 entity를 생성해서 BaseItem 객체에 담아준다.
     * @param baseItemList : BaseItem을 담을 리스트 객체
     * @param compositeData : 상품데이터를 가진 모델 객체
     */
    private fun addContentViewEntity(
        baseItemList: MutableList<BaseItem>,
        compositeData: CompositeData?
    ) {
        // The banner row is added only when img is present and non-empty. A null compositeData
        // adds only the margin and empty rows below.
        compositeData?.img?.let {
            if (it.isNotEmpty()) {
                val titleViewEntity = PromotionImageBannerEntity(
                    compositeData = compositeData,
                ).apply {
                    setCommonHolderEntityField(this)
                }
                val titleViewHolderType = ViewHolderType.PROMOTION15_IMAGE_BANNER_VIEW_HOLDER.ordinal
                val baseItem = BaseItem(
                    entity = titleViewEntity,
                    viewHolderType = titleViewHolderType
                )
                baseItemList.add(baseItem)
            }
        }

        // Each product entity records the total count, e.g. 4 products give each entity a
        // moduleItemSize of 4.
        val itemSize = compositeData?.pd?.size ?: 0
        compositeData?.pd?.forEach {
            it.showWishButton = true
            setCommonHolderEntityField(it)

            val entity = ProductEntity(
                moduleConvertParams.module,
                productItem = it,
            ).apply {
                setCommonHolderEntityField(this)
                moduleItemSize = itemSize
            }

            baseItemList.add(
                BaseItem(
                    entity = entity,
                    viewHolderType = ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                    size = 3,
                    sideMargin = 16,
                    middleMargin = 16,
                )
            )
        }

        // With null or empty pd, a margin row of height 1 stands in for the products.
        if (itemSize == 0) {
            val entity = MarginEntity(
                height = 1,
            )
            baseItemList.add(
                BaseItem(
                    entity = entity,
                    viewHolderType = ViewHolderType.MARGIN_VIEW_HOLDER.ordinal,
                )
            )
        }
        // A trailing empty row is always appended, e.g. a banner plus 4 products gives 6 rows
        // here.
        val emptyEntity = Any()
        baseItemList.add(
            BaseItem(
                entity = emptyEntity,
                viewHolderType = ViewHolderType.EMPTY_VIEW_HOLDER.ordinal,
            )
        )
    }

    /**
     * An out-of-range tabPosition gives empty dsetNo and tmplSeq values instead of an exception. A
     * missing user gives an empty dshopNo.
     */
    private fun getRequestProductListUrl(tabPosition: Int): String {
        val selectedDPSet = validDpSetList.getOrNull(tabPosition)
        val baseUrl = ServerConfig.baseUrl + "/display/v1/dpShop/seltDpShopAppAjax"
        val parameters = mapOf(
            "dshopNo" to (moduleConvertParams.userInfo?.dshopNo ?: ""),
            "dcornId" to "product_comb_03",
            "dsetNo" to (selectedDPSet?.dsetNo ?: ""),
            "tmplSeq" to (selectedDPSet?.tmplSeq ?: ""),
        )

        val builder = Uri.parse(baseUrl).buildUpon()
        // mapOf keeps insertion order and appendQueryParameter encodes each value, so the query
        // lists dshopNo, dcornId, dsetNo and tmplSeq in that order.
        for ((key, value) in parameters) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }

    /**
     * 탭선택 이벤트 옵져빙
     */
    private fun observeEvent() {
        safetyCoroutineScope.launch {
            moduleConvertParams.listUpdatedFlow
                ?.collectLatest { info ->
                    // startIndex Event 핸들링

                    val newBaseItemList = info.updatedPageBaseItemList
                    // Index 0 of currentBaseItemList is the sub-tab row. Finding it by identity in
                    // the updated page gives the module's new start, e.g. a match at 12 sets
                    // moduleStartIndex to 12. A result of -1 keeps the old index.
                    currentBaseItemList.getOrNull(0)?.let { baseItem ->
                        // moduleStartIndex 를 찾는다.
                        val newModuleStartIndex =
                            newBaseItemList.indexOfFirst { it === baseItem }
                        if (newModuleStartIndex >= 0) {
                            currentSubTabEntity?.apply {
                                moduleStartIndex = newModuleStartIndex
                                moduleSize = currentBaseItemList.size
                            }
                        }
                    }
                }
        }

        // Each tab change starts a new fetch. This needs currentSubTabEntity to be set already.
        currentSubTabEntity?.addSelectedSubTabChangedListener {
            onTabSelected(it)
        }
    }

    private fun onTabSelected(tabPosition: Int) {
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Log2.e("product Comb03 request ProductList Error : ${e.message}")
        }
        // Shadows the property with a scope that also logs uncaught failures of the fetch.
        val safetyCoroutineScope = this.safetyCoroutineScope + exceptionHandler
        val requestProductListUrl = getRequestProductListUrl(tabPosition)
        productListJob?.cancel()
        productListJob = safetyCoroutineScope.launch {
            // Without a repository the job ends and the current list stays as it is.
            val shopRepository = moduleConvertParams.shopRepository ?: return@launch

            val responseModel = shopRepository.fetchWithFallback(
                url = requestProductListUrl,
                type = ProductComb03Response::class.java
            )
            // A null response or a missing result leaves the shown list untouched.
            if (responseModel?.responseData?.compositeData != null) {
                if (currentBaseItemList.isNotEmpty()) {
                    val newBaseItemList = mutableListOf<BaseItem>().apply {
                        // Only the sub-tab row at index 0 is kept. All earlier banner, product,
                        // margin and empty rows are rebuilt from the response.
                        val moduleItem = currentBaseItemList.subList(
                            fromIndex = 0,
                            toIndex = 1,
                        )
                        addAll(moduleItem)
                    }
                    resetConverterUUID()
                    addContentViewEntity(
                        baseItemList = newBaseItemList,
                        compositeData = responseModel.responseData?.compositeData,
                    )

                    // For example, the sub-tab row, 5 products and the empty row give a moduleSize
                    // of 7.
                    sendNewBaseItemList(newBaseItemList)
                    updateStickyCategoryIndex(newBaseItemList)
                }
            }
        }
    }

    private fun toCategoryTabs(
        dpSets: List<DpSet>,
        currentTabPosition: Int?,
    ): List<ProductComb06SubTabEntity.Tab> {
        val mallNo = moduleConvertParams.appLaunchState?.mall?.mallNo ?: ""

        return dpSets.mapIndexed { index, dpSet ->
            val slotPosition = index + 1
            val categoryName = dpSet.compositeData?.txt?.firstOrNull()?.txtCnts ?: ""
            // Slots are 1-based, e.g. the first of three dpSets gets Slot(1, 3). Only the tab
            // whose index equals currentTabPosition is selected, and a null position selects none.
            ProductComb06SubTabEntity.Tab(
                slot = Slot(current = slotPosition, total = dpSets.size),
                mallNo = mallNo,
                name = categoryName,
                isSelected = currentTabPosition?.let { it == index } ?: false,
            ).apply {
                moduleContentAnalysisJsonData =
                    dpSet.compositeData?.txt?.firstOrNull()?.moduleContentAnalysisJsonData
            }
        }
    }

    /**
     * Only moduleSize changes here. moduleStartIndex is updated by the collector in observeEvent.
     */
    private fun updateStickyCategoryIndex(newBaseItemList: List<BaseItem>) {
        currentSubTabEntity?.apply {
            moduleSize = newBaseItemList.size
        }
    }

    override fun createBaseItemList(): List<BaseItem> {
        val module = moduleConvertParams.module
        // Fewer than three dpSets, counted before filtering, gives a single empty row with no
        // tabs, no listener and no fetch.
        if ((module.dpSetList?.size).orZero() < 3) {
            return mutableListOf<BaseItem>().apply {
                val emptyEntity = Any()
                add(
                    BaseItem(
                        entity = emptyEntity,
                        viewHolderType = ViewHolderType.EMPTY_VIEW_HOLDER.ordinal,
                    )
                )
            }
        }
        // Entries without a non-empty first txtCnts get no tab, so the count checked above can
        // exceed the number of tabs shown.
        validDpSetList = module.dpSetList?.filter { dpSet ->
            dpSet.compositeData?.txt?.firstOrNull()?.txtCnts?.isNotEmpty() == true
        } ?: emptyList()

        return mutableListOf<BaseItem>().apply {
            enableImpression =
                PropertyBundleHelper.isSectionName(moduleId)

            // 서브탭 뷰 생성.
            val subTabViewEntity =
                ProductComb06SubTabEntity(
                    tabs = toCategoryTabs(validDpSetList, 0),
                    stickyViewType = ModuleType.PRODUCT_COMB_03_STICKY_VIEW,
                ).apply {
                selectedTabPosition = 0
                setCommonHolderEntityField(this)
                showModuleImpression = true
            }
            currentSubTabEntity = subTabViewEntity
            val subTabViewHolderType =
                ViewHolderType.PRODUCT_COMB_03_SUB_TAB_VIEW_HOLDER.ordinal
            val baseItem =
                BaseItem(
                    entity = subTabViewEntity,
                    viewHolderType = subTabViewHolderType
                )
            add(baseItem)

            moduleConvertParams.subTabListener?.attachModule(currentSubTabEntity)

            // 상품 뷰 생성.
            val moduleCompositeData = module.compositeData
            addContentViewEntity(
                baseItemList = this,
                compositeData = moduleCompositeData,
            )

            // For example, the sub-tab row, a banner, 4 products and the empty row give a
            // moduleSize of 7.
            currentSubTabEntity?.let {
                it.moduleStartIndex = moduleConvertParams.moduleStartIndex
                it.moduleSize = this.size
            }
            // Assigned before observeEvent and the first fetch, because both read it.
            // onTabSelected does nothing while it is empty.
            currentBaseItemList = this@apply

            observeEvent()

            // When the module arrives without products, tab 0 is fetched at once. Otherwise the
            // module's own products stay until another tab is selected.
            if (moduleCompositeData?.pd.isNullOrEmpty()) {
                onTabSelected(0)
            }
        }
    }

}
