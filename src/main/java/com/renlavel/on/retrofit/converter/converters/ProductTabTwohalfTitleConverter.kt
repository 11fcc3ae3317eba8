/*
 * Builds the display items for a titled product module with sub tabs: a title, a sub tab row
 * followed by a margin, and a product swipe list. When the first response arrives, the module is
 * shown only if the user is logged in, the title is present and the A/B test makes it visible. The
 * data is then stored, the items are built from the first tab's embedded products, and a tab
 * listener is registered. On each later tab change, any running load is cancelled and the title
 * and cached sub tab item are rebuilt. The selected tab's products are then fetched on the IO
 * dispatcher and the new list is sent.
 */
package com.renlavel.on.retrofit.converter.converters

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sticky.StickyTabData
import app.sticky.TabController

class ProductTabTwohalfTitleConverter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<ProductTabTwohalfTitleResponse>(moduleConvertParams) {

    /**
     * Set together with currentSubTabBaseItem the first time addSubTabView builds them;
     * observeEvent attaches its listener here, so it only works after addSubTabView has run.
     */
    private var currentSubTabEntity: TabController? = null
    private var currentSubTabBaseItem: BaseItem? = null
    /**
     * Last accepted response data; later tab selections read the title and tab list from here.
     */
    private var currentResponse: ProductTabTwohalfTitleResponse.Data? = null
    /**
     * Holds the running tab load so a newer selection can cancel it before an older result is
     * sent.
     */
    private var tabSelectJob: Job? = null

    override val classInfo: Class<ProductTabTwohalfTitleResponse> = ProductTabTwohalfTitleResponse::class.java

    private fun observeEvent() {
        // Reload the product list whenever another sub tab is selected
        currentSubTabEntity?.addSelectedSubTabChangedListener {
            // Selections are ignored while currentBaseItemList is empty.
            if (currentBaseItemList.isEmpty()) {
                return@addSelectedSubTabChangedListener
            }

            tabSelectJob?.cancel()
            tabSelectJob = safetyCoroutineScope.launch {
                onTabSelected(it)
            }

        }
    }

    /**
     * A missing response, tab or search URL leaves the shown list unchanged; for example, position
     * 3 on a two-tab list stops at getOrNull.
     */
    private suspend fun onTabSelected(tabPosition: Int) {
        val currentResponse = this.currentResponse ?: return

        val titleList = currentResponse.tabList
        if (titleList.isNullOrEmpty()) {
            return
        }

        val title = titleList.getOrNull(tabPosition) ?: return
        val searchUrl = title.searchUrl
        if (searchUrl.isNullOrEmpty()) {
            return
        }

        val baseItemList = mutableListOf<BaseItem>()
        // Title and sub tab items are rebuilt first, but nothing is sent until the fetch returns;
        // a null fetch result sends nothing.
        addTitleView(baseItemList)
        addSubTabView(baseItemList, currentResponse)

        val response = withContext(Dispatchers.IO) {
            val shopRepository = moduleConvertParams.shopRepository
            val data = shopRepository?.fetchWithFallback(
                searchUrl,
                ProductTabTwohalfTitleProductResponse::class.java
            )

            data
        } ?: return

        val tabData = response.data
        // A null product list still produces a swipe list item, just an empty one.
        val productList = tabData ?: listOf()
        addProductListView(baseItemList, productList)
        sendNewBaseItemList(baseItemList)
    }

    fun addProductListView(
        baseItemList: MutableList<BaseItem>,
        pdList: List<RawProductItem>
    ) {
        pdList.forEachIndexed { index, item ->
            item.setCommonHolderEntityField()
            item.showWishButton = true
            // The index is the position within this tab's list and restarts at 0 on every rebuild.
            item.moduleItemIndex = index
        }

        val entity = ProductMainSwipeListEntity(
            productItemList = pdList,
            isMoverWebView = true
        ).apply {
            setCommonHolderEntityField()
            pageSize = 8
        }

        baseItemList.add(
            BaseItem(
                entity, ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal
            )
        )
    }

    fun addSubTabView(
        baseItemList: MutableList<BaseItem>,
        responseData: ProductTabTwohalfTitleResponse.Data
    ) {
        // The sub tab item is built once and reused on later tab selections
        val currentBaseItem = currentSubTabBaseItem ?: run {
            // With no tab list, nothing is added, not even the margin, and nothing is cached, so a
            // later call tries again.
            val tabList = responseData.tabList ?: return
            val stickyDataSource = tabList.mapIndexed { index, title ->
                StickyTabData(
                    tabName = title.tabName ?: "",
                    isSelected = index == 0,
                    moduleContentAnalysisJsonData = title.moduleContentAnalysisJsonData
                )
            }
            val entity = TabController(stickyDataSource).apply {
                setCommonHolderEntityField()
            }
            currentSubTabEntity = entity
            BaseItem(entity, ViewHolderType.PRODUCT_TAB_TWOHALF_TITLE_SUB_TAB_VIEW_HOLDER.ordinal).also {
                currentSubTabBaseItem = it
            }
        }

        baseItemList.add(currentBaseItem)
        addMarginView(baseItemList)
    }

    fun addTitleView(baseItemList: MutableList<BaseItem>) {
        val titleModel = currentResponse
        // A missing title or subtitle becomes an empty string.
        val titleText = titleModel?.title?.text ?: ""
        val subTitleText = titleModel?.subTitle?.text ?: ""
        val entity = TitleEntity(
            module = moduleConvertParams.dpShopModule,
            titleItem = CustomTitleItem(
                mainTitle = titleText,
                subTitle = subTitleText
            )
        ).apply {
            setCommonHolderEntityField()
            showModuleImpression = true
            viewType = "vt_title_main_bold_sub_left"
        }

        // An empty or whitespace-only subtitle selects the view holder variant without a subtitle
        // line.
        if (entity.titleItem.subTitle.isBlank()) {
            baseItemList.add(
                BaseItem(
                    entity,
                    ViewHolderType.COMPOSABLE_TITLE_MAIN_BOLD_SUB_LEFT_EMPTY_SUB_VIEW_HOLDER.ordinal
                )
            )
        } else {
            baseItemList.add(
                BaseItem(
                    entity,
                    ViewHolderType.COMPOSABLE_TITLE_MAIN_BOLD_SUB_LEFT_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: ProductTabTwohalfTitleResponse,
    ) {
        val sessionState = moduleConvertParams.loginManager?.sessionState
        val isLogin = sessionState?.isLogin ?: false

        val data = response.data
        // All three conditions must hold; otherwise empty module data is sent and nothing is
        // stored.
        if (!isLogin || data?.title == null || !isABTestModuleVisible()) {
            sendEmptyModuleData()
            return
        }

        val isSave = PropertyBundleHelper.isSectionName(moduleId)
        enableImpression = isSave

        // Stored before addTitleView runs, because that method reads the title text from this
        // field.
        currentResponse = response.data

        val baseItemList = mutableListOf<BaseItem>()
        val titleResponse = currentResponse
        val tabList = titleResponse?.tabList
        if (titleResponse == null || tabList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }

        addTitleView(baseItemList)
        addSubTabView(baseItemList, titleResponse)
        // The first tab shows its embedded pdList without a fetch; other tabs load through their
        // searchUrl in onTabSelected.
        addProductListView(baseItemList, tabList.getOrNull(0)?.pdList ?: listOf())
        // Registered after addSubTabView so that currentSubTabEntity exists to attach to.
        observeEvent()
        sendNewBaseItemList(baseItemList)
    }
}
