/*
 * Turns a tabbed product module response into recycler view items: a title block, an optional
 * sub-tab bar, a product list or empty placeholder, and an optional more button. The first tab's
 * products come with the initial response. Selecting another tab fires a listener that fetches
 * that tab's API and rebuilds the whole list, reusing the cached title and sub-tab items. Each new
 * tab fetch cancels the previous one, so only the latest selection can update the list. The tab
 * list, cached items and current index persist across these calls.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.renlavel.R
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import com.renlavel.on.retrofit.model.module.operate.sendAdProductImpression
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.logging.Log2
import app.model.DummyModuleBase
import app.model.EmptyProductListEntity
import app.model.ModuleConvertParams
import app.injection.BaseItem
import injection.ViewHolderType
import app.analytics.isSectionName
import app.sticky.StickyTabData
import app.sticky.TabController

class PdTabN03Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<PdTabN03Response>(moduleConvertParams) {

    /**
     * Non-null tab entries from the latest response. onTabSelected looks up a tab's API by index
     * here, so indices match the order used by createRefactSubTabItemList.
     */
    private var responseTabList: List<PdTabN03Response.Data.TabItem>? = null
    override val classInfo = PdTabN03Response::class.java

    /**
     * Built on the first addTitleView call and re-added unchanged to every rebuilt list, so tab
     * changes never recreate the title.
     */
    private var currentTitleItems: MutableList<BaseItem>? = null
    private var currentSubTabEntity: TabController? = null

    /**
     * Set on the first addSubTabView call and then reused, including in tab-change rebuilds.
     */
    private var currentSubTabBaseItem: BaseItem? = null

    private var currentIndex = 0

    /**
     * The latest tab fetch, kept so that a newer selection can cancel it.
     */
    private var productListJob: Job? = null

    /**
     * A tab with fewer products than this shows the empty placeholder instead of the list.
     */
    private val MIN_PRODUCT_COUNT = 5

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: PdTabN03Response) {
        // A null or empty tab list sends an empty module and returns, so no items are built and no
        // tab listener is registered.
        if (response.data?.tabList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }

        responseTabList = response.data?.tabList?.filterNotNull() ?: emptyList()

        val newBaseItemList = mutableListOf<BaseItem>()

        addTitleView(newBaseItemList)

        // When this is false, addSubTabView is skipped and currentSubTabEntity is not set here, so
        // observeEvent registers no listener unless an earlier response set one.
        if (moduleConvertParams.dpShopModule.mdulAttr?.isUseTab == true) {
            addSubTabView(newBaseItemList)
        }

        val firstTab = responseTabList?.firstOrNull()

        addProductListView(newBaseItemList, firstTab?.productList?.filterNotNull())

        addMoreButtonView(newBaseItemList, firstTab)

        // This must run after addSubTabView, because the listener attaches to the TabController
        // that call stores.
        observeEvent()
        sendNewBaseItemList(newBaseItemList.wrapListWithRenewalMargins())
    }

    /**
     * 서브탭 선택 후, 상품리스트 카탈로그 API 읽어오기
     */
    private fun loadProductListForTab(tabPosition: Int, tabApi: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log2.error("pd_tab_n03 request ProductList Error : " + exception.message)
        }
        // Cancelling the previous job, together with the isActive check below, stops a slow
        // response for an old tab from overwriting a newer one.
        productListJob?.cancel()
        productListJob = (safetyCoroutineScope + exceptionHandler).launch {
            // With no repository, the coroutine ends quietly and the current list stays as it is.
            val repository = moduleConvertParams.repository ?: return@launch
            val response = repository.fetchParsed(tabApi, PdTabN03Response::class.java)
            if (response != null && isActive) {
                updateProductListForTab(tabPosition, response)
            }
        }
    }

    /**
     * 탭의 변경된 데이터를 다시 수신받는 곳
     */
    private fun updateProductListForTab(tabPosition: Int, response: PdTabN03Response) {
        // The tab endpoint's response is read as holding the selected tab as its first entry. Its
        // products and more button replace the current ones.
        val tabItem = response.data?.tabList?.firstOrNull()

        updateProductListForTab(tabPosition, tabItem?.productList?.filterNotNull(), tabItem)
    }

    /**
     * 상단 모듈타이틀 뷰
     */
    private fun addTitleView(itemList: MutableList<BaseItem>) {

        if (moduleConvertParams.dpShopModule.mdulTtl.isNullOrEmpty()) {
            return
        }

        // This null check means the title entity is created only once per converter.
        if (currentTitleItems == null) {
            val title = RenewalTitleEntity(moduleConvertParams.dpShopModule)
                .apply {
                    showAd = isShowAdInTitle

                    setCommonHolderEntityField(this)
                }

            val titleItemList = mutableListOf<BaseItem>()

            titleItemList.add(BaseItem(title, ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal))

            titleItemList.addMarginView()

            currentTitleItems = titleItemList
        }

        currentTitleItems?.let {
            itemList.addAll(it)
        }

    }

    /**
     * 상품 리스트뷰의 내용을 업데이트 하는 곳
     */
    private fun addProductListView(
        itemList: MutableList<BaseItem>,
        productList: List<RawProductItem>? = null
    ) {

        // For example, a null list or 4 products gives the empty placeholder, while 5 or more
        // build the product list.
        if ((productList?.size ?: 0) < MIN_PRODUCT_COUNT) {
            val emptyData = EmptyProductListEntity()
                .apply {
                    setCommonHolderEntityField(this)
                }

            itemList.add(BaseItem(emptyData, ViewHolderType.PD_TAB_N03_EMPTY_VIEW_HOLDER.ordinal))
            return
        }

        val currentModule = moduleConvertParams.dpShopModule

        val subProductList = productList?.map {
            // Each raw item is changed in place to show the wish button before it is wrapped in a
            // ProductEntity.
            it.showWishButton = true
            setCommonHolderEntityField(it)

            ProductEntity(currentModule, it, null).apply {
                setCommonHolderEntityField(this)
                // The ad impression and click callbacks run in safetyCoroutineScope, using this
                // module's repository.
                requestAdImpCall = { impUrl, adProduct ->
                    sendAdProductImpression(
                        impUrl = impUrl,
                        data = adProduct,
                        scope = safetyCoroutineScope,
                        repository = moduleConvertParams.repository
                    )
                }
                requestAdClickCall = { clickUrl ->
                    requestAdClick(
                        clickUrl = clickUrl,
                        scope = safetyCoroutineScope,
                        repository = moduleConvertParams.repository,
                        configValue = moduleConvertParams.appConfig
                    )
                }
            }
        } ?: return

        // With productMaxLines "2" and 7 products, the last one is dropped so the two-line grid
        // shows 6. Any other line count, or an even count, keeps every product.
        val productLineCount: Int? = moduleConvertParams.dpShopModule.mdulAttr?.productMaxLines?.toIntOrNull()

        // 2줄 노출일 때 상품 수가 홀수이면 마지막 상품은 제외
        val subProductListData = ((if (productLineCount == 2 && (subProductList.size % 2 != 0)) subProductList.dropLast(1) else subProductList)?.let {
            PdTabN03ProductListEntity(it).apply {
                setCommonHolderEntityField(this)
            }
        })?.let {
            BaseItem(it, ViewHolderType.PD_TAB_N03_PRODUCT_LIST_VIEW_HOLDER.ordinal)
        }

        itemList.add(subProductListData ?: return)
    }


    /**
     * 서브 탭UI
     */
    private fun addSubTabView(itemList: MutableList<BaseItem>) {

        val useTabUiType = moduleConvertParams.dpShopModule.mdulAttr?.tabUiType

        val refactSubTabItemList = createRefactSubTabItemList() ?: return

        enableImpression = isSectionName(moduleId)

        // Tab data is built from responseTabList, with the first tab marked as selected.
        val tabData = TabController(refactSubTabItemList).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
        }

        currentSubTabEntity = tabData

        currentSubTabBaseItem = currentSubTabBaseItem ?: let {
            // A tabUiType of "circle" or "txt" selects its own holder; any other value, including
            // null, uses the default sub-tab holder.
            val viewType = when (useTabUiType) {
                "circle" -> ViewHolderType.PD_TAB_N03_SUB_TAB_CIRCULAR_VIEW_HOLDER.ordinal
                "txt" -> ViewHolderType.PD_TAB_N03_SUB_TAB_TXT_VIEW_HOLDER.ordinal
                else -> ViewHolderType.PD_TAB_N03_SUB_TAB_VIEW_HOLDER.ordinal
            }

            BaseItem(tabData, viewType)
        }

        currentSubTabBaseItem?.let {
            itemList.add(it)
        }
    }

    /**
     * 탭 UI를 업데이트 하기 위해서 만드는 곳
     */
    private fun createRefactSubTabItemList(): List<StickyTabData>? {
        // Only index 0 is selected, which matches the first tab's products shown by the initial
        // response.
        return responseTabList?.mapIndexed { i, tab ->
            StickyTabData(
                tabName = tab.tabNm.orEmpty(),
                imageUrl = tab.tabImgUrl.orEmpty(),
                isSelected = i == 0,
                tabDescription = tab.tabSubNm,
            )
        }
    }

    /**
     * 서브탭이 선택된 것에 대한 이벤트 설정
     */
    private fun observeEvent() {
        // Selections are ignored until a list has been sent. After that, the index is recorded and
        // the load is launched in a coroutine.
        currentSubTabEntity?.addSelectedSubTabChangedListener { selectedTabIndex ->

            if (currentBaseItemList.isEmpty()) {
                return@addSelectedSubTabChangedListener
            }

            currentIndex = selectedTabIndex

            safetyCoroutineScope.launch {
                onTabSelected(currentIndex)
            }
        }
    }

    /**
     * This re-checks the empty guard because it runs later inside a coroutine. An out-of-range
     * index or a tab without tabApi loads nothing, and the current products stay.
     */
    private fun onTabSelected(tabPosition: Int) {

        if (currentBaseItemList.isEmpty()) {
            return
        }

        currentIndex = tabPosition

        responseTabList?.getOrNull(tabPosition)?.let { tab ->

            val tapApiUrl = tab.tabApi ?: return

            loadProductListForTab(tabPosition, tapApiUrl)
        }
    }

    /**
     * 상품 리스트만 업데이트 해서 각각 탭의 정보를 바꾸는 곳
     */
    private fun updateProductListForTab(
        tabPosition: Int,
        productList: List<RawProductItem>?,
        tabItem: PdTabN03Response.Data.TabItem? = null,
    ) {
        currentIndex = tabPosition

        resetConverterUUID()

        // The list is rebuilt from the cached title and sub-tab items, followed by the new tab's
        // products and button.
        val baseItemList = mutableListOf<BaseItem>()

        currentTitleItems?.let {
            baseItemList.addAll(it)
        }

        currentSubTabBaseItem?.let {
            baseItemList.add(it)
        }

        // The same minimum-count and odd-count rules as the initial build apply here.
        addProductListView(baseItemList, productList)

        // If the fetched tab has no valid button, none is added, so the previous tab's button
        // disappears.
        addMoreButtonView(baseItemList, tabItem)

        sendNewBaseItemList(baseItemList.wrapListWithRenewalMargins())
    }

    private fun addMoreButtonView(
        itemList: MutableList<BaseItem>,
        tabItem: PdTabN03Response.Data.TabItem? = null
    ) {
        // A missing button or an empty url adds neither the margin nor the button.
        val moreViewButton = tabItem?.moreViewButton
            ?: return

        if (moreViewButton.url.isNullOrEmpty()) {
            return
        }

        val prevLastItem = itemList.lastOrNull()

        // The margin is 3 directly after a product list and 20 otherwise, for example after the
        // empty placeholder.
        itemList.addMarginView(
            if (prevLastItem?.viewType == ViewHolderType.PD_TAB_N03_PRODUCT_LIST_VIEW_HOLDER.ordinal) 3 else 20
        )

        val item = MoreBtnViewEntity(
            prefix = moreViewButton.text,
            btnDrawableEndResId = R.drawable.more_round_arrow,
            linkUrl = moreViewButton.url,
        )
            .also { setCommonHolderEntityField(it) }
            .let { moreBtnViewEntity ->
                BaseItem(
                    moreBtnViewEntity, ViewHolderType.PD_TAB_N03_MORE_BUTTON_VIEW_HOLDER.ordinal
                )
            }

        itemList.add(item)
    }

}
