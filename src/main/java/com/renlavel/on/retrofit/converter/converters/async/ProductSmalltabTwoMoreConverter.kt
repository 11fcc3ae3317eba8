/*
 * Turns an asynchronous product-tab response into an ordered list of BaseItem rows: a title, a
 * sticky sub-tab controller, then either a grid of half-width products or an empty-state view, and
 * finally a more button or a trailing empty row. The initial response enters through
 * onReceiveAsyncDataResponse, runs through the add* builders and reaches isVisibleMoreView. That
 * step either sends the list at once or waits for a second fetch of popup text before it appends
 * the more button. Selecting a sub tab sends a loading row below the kept title and tab items,
 * cancels any pending fetches, and rebuilds everything below them from that tab's searchUrl.
 * Listeners for list updates and tab changes are registered from moduleSendNewBaseItemList while
 * isFirstRequest is still true.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController
import app.analytics.isSectionName
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.AllViewParamsEntity
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Keeps the title at index 0 and the sub-tab controller at index 1 of every list it sends, so
 * later rebuilds can copy those two items unchanged.
 */
class ProductSmalltabTwoMoreConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<ProductSmalltabTwoMoreResponse>(moduleConvertParams) {

    override val classInfo = ProductSmalltabTwoMoreResponse::class.java

    /**
     * The sub-tab item is always the second item added, after the title, so index 1 finds it in
     * currentBaseItemList.
     */
    private val stickyViewIndex = 1
    /**
     * Stays true until the first tab selection, so only sends made before then register the
     * collector and tab listener in observeEvent.
     */
    private var isFirstRequest = true
    /**
     * Last known position of the sticky item in the page list; the collector compares against it
     * to skip updates that leave the position unchanged.
     */
    private var currentModuleStartIndex = moduleConvertParams.moduleStartIndex
    private var currentSubTabEntity: TabController? = null
    /**
     * Both jobs are kept so a new tab selection can cancel in-flight fetches before an older
     * response overwrites the newer tab's list.
     */
    private var productListJob: Job? = null
    private var moreViewJob: Job? = null
    /**
     * Tabs from the initial response; a selected tab position indexes into this list to pick its
     * searchUrl.
     */
    private var categoryTabData: List<ProductSmalltabTwoMoreResponse.Data.Tab> = listOf()

    private fun addTitleView(
        baseItemList: MutableList<BaseItem>,
        title: ProductSmalltabTwoMoreResponse.Data.Title?,
        subTitle: ProductSmalltabTwoMoreResponse.Data.SubTitle?,
    ) {
        TitleEntity(
            module = moduleConvertParams.module,
            titleItem = CustomTitleItem(
                mainTitle = title?.text.orEmpty(),
                subTitle = subTitle?.text.orEmpty()
            )
        ).also { it.setCommonHolderEntityField() }
            .apply {
                viewType = "vt_product_tab_twohalf_title"
                showModuleImpression = true
            }
            .also { baseItemList.add(BaseItem(it, ViewHolderType.TITLE_VIEW_HOLDER.ordinal)) }
    }

    private fun addSubView(
        baseItemList: MutableList<BaseItem>,
        categoryTabData: List<ProductSmalltabTwoMoreResponse.Data.Tab>,
    ) {
        // The first tab starts selected. The controller is stored in currentSubTabEntity so
        // moduleSize and moduleStartIndex can be updated later, and it is attached to
        // subTabListener when one is provided.
        categoryTabData.mapIndexed { index, tab ->
            StickyTabData(
                tabName = tab.tabName.orEmpty(),
                isSelected = index == 0,
                moduleContentAnalysisJsonData = tab.moduleContentAnalysisJsonData,
            )
        }.run {
            TabController(this, ModuleType.PRODUCT_SMALLTAB_TWO_STICKY_VIEW).also { it.setCommonHolderEntityField() }
        }.apply {
            currentSubTabEntity = this
            moduleConvertParams.subTabListener?.attachModule(this)
        }.also {
            baseItemList.add(BaseItem(it, ViewHolderType.PRODUCT_SMALLTAB_TWO_SUB_TAB_VIEW_HOLDER.ordinal))
        }
    }

    private fun addProductView(
        baseItemList: MutableList<BaseItem>,
        pdList: List<RawProductItem>?,
    ) {
        // With no products, only a margin and the swipe empty view are added, with no trailing
        // empty row.
        if (pdList.isNullOrEmpty()) {
            // 1. 상품 데이터가 없는 Tab은 Margin과 Swipe Feed Empty view만 View type으로 추가하고 나머지는 전부 무시
            addMarginView(baseItemList)
            ModuleHolderEntity().also { it.setCommonHolderEntityField() }.also {
                baseItemList.add(BaseItem(it, ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER.ordinal))
            }
        } else {
            // Each product entity records the size of the whole list in moduleItemSize, not its
            // own position.
            for (rawProductItem in pdList) {
                // raw 데이터 commonHolderEntity Field 설정
                rawProductItem.setCommonHolderEntityField()

                // ProductEntity 데이터 생성 및 설정
                ProductEntity(
                    module = moduleConvertParams.module,
                    productItem = rawProductItem
                ).also { it.setCommonHolderEntityField() }
                    .also { it.moduleItemSize = pdList.size }
                    .also {
                        baseItemList.add(
                            BaseItem(
                                entity = it,
                                viewType = ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                                size = 3,
                                sideMargin = 16,
                                middleMargin = 16
                            )
                        )
                    }
            }
            // A trailing empty row closes the product grid; the more button, if any, is appended
            // after it.
            baseItemList.add(BaseItem(Any(), ViewHolderType.EMPTY_VIEW_HOLDER.ordinal))
        }
    }

    private fun addMoreView(
        baseItemList: MutableList<BaseItem>,
        moreView: ProductSmalltabTwoMoreResponse.Data.MoreView?,
    ) {
        MoreBtnViewEntity(
            prefix = moreView?.text,
            boldText = moreView?.boldText,
            allViewParamsEntity = AllViewParamsEntity(
                title = moreView?.popupTitleText,
                boldText = moreView?.popupBoldText,
                linkUrl = moreView?.url,
            ),
            moduleContentAnalysisJsonData = moreView?.moduleContentAnalysisJsonData,
        ).also {
            it.setCommonHolderEntityField()
        }.also {
            baseItemList.add(
                BaseItem(
                    it,
                    ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * One less than the list size, so with the title at index 0 it counts the sub tab and
     * everything below it; for example title, tab, two products, empty row and more button give 6
     * items and a size of 5.
     */
    private fun getStickyModuleSize(baseItemList: List<BaseItem>) = baseItemList.size - 1

    /**
     * Without products, the empty row is added and the list is sent at once. Otherwise sending is
     * left to the popup fetch, and if that fetch yields null nothing is sent.
     */
    private fun isVisibleMoreView(
        baseItemList: MutableList<BaseItem>,
        responseData: ProductSmalltabTwoMoreResponse.Data,
    ) {
        // 2. pdList 데이터가 없을 경우 상품 이후는 전부 ignore. MoreView 표시 X
        if (responseData.pdList.isNullOrEmpty()) {
            baseItemList.add(BaseItem(this, ViewHolderType.EMPTY_VIEW_HOLDER.ordinal))
            moduleSendNewBaseItemList(baseItemList)
        } else {
            requestMoreViewPopupData(baseItemList, responseData.moreView)
        }
    }

    private fun moduleSendNewBaseItemList(
        baseItemList: MutableList<BaseItem>,
    ) {
        // module size 갱신
        currentSubTabEntity?.moduleSize = getStickyModuleSize(baseItemList)

        // new Module Structure 로 어댑터 호출
        if (isFirstRequest) {
            observeEvent()
        }

        sendNewBaseItemList(baseItemList)
    }

    private fun observeEvent() {
        // collectLatest drops the handling of an earlier emission when a newer one arrives. The
        // sticky item is found by identity (===), so only the exact BaseItem instance that was
        // sent matches.
        safetyCoroutineScope.launch {
            moduleConvertParams
                .listUpdatedFlow
                ?.collectLatest { stickyInfoEntity ->
                    // sticky sub tab BaseItem 이 갱신된 페이지 list 에서 위치한 index
                    val moduleStartIndex = currentBaseItemList.getOrNull(stickyViewIndex)
                        ?.let { stickyItem ->
                            stickyInfoEntity
                                .updatedPageBaseItemList
                                .indexOfFirst { baseItem -> baseItem === stickyItem }
                                .let { index ->
                                    if (index < 0) {
                                        return@let null
                                    }
                                    index
                                }
                        }
                        ?: return@collectLatest

                    // Unchanged position means nothing to update.
                    if (moduleStartIndex == currentModuleStartIndex) {
                        return@collectLatest
                    }

                    currentModuleStartIndex = moduleStartIndex
                    currentSubTabEntity?.moduleStartIndex = moduleStartIndex
                }
        }
        // Registered on the controller present at this moment.
        currentSubTabEntity?.addSelectedSubTabChangedListener { tabPosition ->
            onTabSelected(tabPosition)
        }
    }

    /**
     * Positions outside categoryTabData are ignored and trigger no loading state or request.
     */
    private fun onTabSelected(tabPosition: Int) {
        // sub tab을 탭할 때 수행되는 request 동작
        categoryTabData.getOrNull(tabPosition)
            ?.let {
                isFirstRequest = false
                sendLoadingState()
                requestProductList(tabPosition)
            }
    }

    private fun requestMoreViewPopupData(
        baseItemList: MutableList<BaseItem>,
        moreView: ProductSmalltabTwoMoreResponse.Data.MoreView?,
    ) {
        // 3. more view popup API fetch 수행
        moreViewJob = safetyCoroutineScope.launch {
            // Without a repository the coroutine ends and nothing is sent; a missing moreView
            // yields an empty URL.
            val response = (moduleConvertParams.shopRepository ?: return@launch).fetchWithFallback(
                url = moreView?.url.orEmpty(),
                type = ProductSmalltabTwoMoreAllViewResponse::class.java
            )

            // Popup title text from the response replaces the moreView fields before the button is
            // built; a null response leaves the module without a more button and unsent.
            if (response != null) {
                response.data
                    ?.title
                    ?.let {
                        moreView?.popupTitleText = it.text
                        moreView?.popupBoldText = it.boldText
                    }
                addMoreView(baseItemList, moreView)
                moduleSendNewBaseItemList(baseItemList)
            }
        }
    }

    private fun requestProductList(tabPosition: Int) {
        // 선택된 SubTab 의 데이터 조회 API fetch request
        val requestCategoryUrl = categoryTabData.getOrNull(tabPosition)
            ?.searchUrl
            .orEmpty()

        // Cancelling both jobs keeps a late product or popup response for a previous tab from
        // sending its list.
        productListJob?.cancel()
        moreViewJob?.cancel()
        productListJob = safetyCoroutineScope.launch {
            val response = (moduleConvertParams.shopRepository ?: return@launch).fetchWithFallback(
                requestCategoryUrl,
                ProductSmalltabTwoMoreResponse::class.java
            )

            if (response != null) {
                // title 과 sub tab BaseItem 을 새로운 list 에 유지
                if (currentBaseItemList.isEmpty()) return@launch
                val newBaseItemList = mutableListOf<BaseItem>().apply {
                    add(currentBaseItemList[0])
                    add(currentBaseItemList[1])
                }
                response.data?.also {
                    addProductView(newBaseItemList, it.pdList)
                    // 4. more view popup API 수행 및 more view 추가
                    isVisibleMoreView(newBaseItemList, it)
                }
            } else if (currentBaseItemList.isNotEmpty()) {
                val newBaseItemList = mutableListOf(currentBaseItemList[0], currentBaseItemList[1])
                addProductView(newBaseItemList, null)
                newBaseItemList.add(BaseItem(this@ProductSmalltabTwoMoreConverter, ViewHolderType.EMPTY_VIEW_HOLDER.ordinal))
                moduleSendNewBaseItemList(newBaseItemList)
            }
        }
    }

    /**
     * Keeps the title and sub tab from the current list and replaces everything below them with a
     * single loading row.
     */
    private fun sendLoadingState() {
        with(mutableListOf<BaseItem>()) {
            addAll(currentBaseItemList.subList(0, 2))
            add(BaseItem(Any(), ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal))
            sendNewBaseItemList(this)
        }
    }

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: ProductSmalltabTwoMoreResponse,
    ) {
        val data = response.data
        // Only a missing tabList triggers the empty module; an empty tabList continues and builds
        // a sub tab with no tabs.
        if (data?.tabList == null) {
            // data 또는 tabList 가 없을 경우 empty module 데이터만 설정해줌
            sendEmptyModuleData()
            return
        }

        val newBaseItemList = mutableListOf<BaseItem>()

        // 각 뷰 타입 생성
        enableImpression = isSectionName(moduleId)
        categoryTabData = data.tabList.orEmpty()
        addTitleView(newBaseItemList, data.title, data.subTitle)
        addSubView(newBaseItemList, categoryTabData)
        addProductView(newBaseItemList, data.pdList)
        // 4. more view popup API 수행 및 more view 추가
        isVisibleMoreView(newBaseItemList, data)
    }
}
