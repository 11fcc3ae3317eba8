/*
 * Turns a best-ranking search module into the rows of a recycler list, loading them in three
 * steps. First a placeholder row is shown, and the ranking-tab response is fetched. That response
 * becomes a DSearch05SubTabEntity, which yields an optional tab row and a category row. Products
 * for the selected category are then fetched and replace the trailing loading row, as product
 * rows, brand rows, an empty row or an error row. On the best tab, a load-more row placed inside
 * the product rows pages further results in. Shared mutable fields carry selection and paging
 * state between these coroutine steps, with isLoadingProductData keeping loads from overlapping.
 */
package com.renlavel.on.retrofit.converter.converters

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import com.renlavel.on.retrofit.model.module.operate.sendAdProductImpression
import com.renlavel.on.ui.recyclerview.viewholder.HomeMoveParam
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Log2
import app.logging.getStackTraceString
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import server.ServerUrlProvider
import app.util.AppHelpers

/**
 * Every list change goes through the sendNewBaseItemList override, so the sub-tab entity's
 * moduleSize follows the latest row count.
 */
class DSearch05Converter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DSearch05CategoryResponse>(moduleConvertParams) {

    /**
     * Stays null until a category response with tabs has been parsed, so the listener and the
     * index updates reach it only through safe calls.
     */
    private var currentSubTabEntity: DSearch05SubTabEntity? = null

    override val classInfo = DSearch05CategoryResponse::class.java

    /**
     * Starts from the construction parameter and is replaced by observeEvent when this module's
     * first row is found at a new position in the page list.
     */
    private var currentModuleStartIndex = moduleConvertParams.moduleStartIndex

    /**
     * Holds a product removed from a best page whose count is above 200 and odd; the next
     * load-more page puts it back at position 0, and a new category request clears it.
     */
    private var lastItem: DSearch05Product? = null

    /**
     * Copied from the selected tab in addCategoryView; it picks the URL path and whether product
     * rows or brand rows are built.
     */
    private var productViewType: String? = null

    /**
     * Only the value TAB_KEYWORD_BEST enables paging in onLoadMore, the odd-item carry and
     * placement of the load-more row.
     */
    private var selectedTabKeyword: String? = null

    /**
     * Post-incremented each time the paged URL is built, so the first request asks for page 1 and
     * the next for page 2; reset to 1 for every new category.
     */
    private var pageCount = 1

    private var isLoadingProductData = false

    /**
     * Kept so that onLoadMore keeps paging the category that was last requested.
     */
    private var selectedCategoryId = "A"

    /**
     * True when a tab row sits at index 0, which makes the category row index 1; the product
     * request then keeps two header rows instead of one.
     */
    private var isAddTabView = false

    /**
     * Replaced on each observeEvent call after the previous job is cancelled, so one collector
     * runs at a time.
     */
    private var listUpdatedJob: Job? = null

    /**
     * One instance is built lazily and reused, so onLoadMore can take it out of the list and put
     * it back lower down as pages are added.
     */
    private val loadMoreBaseItem by lazy {
        BaseItem(
            LoadMoreItem(
                onLoadMore = { _, _ ->
                    onLoadMore()
                },
                resetConverterUUID = {
                    resetConverterUUID()
                }
            ), ViewHolderType.LOAD_MORE_VIEW_HOLDER.ordinal
        )
    }

    /**
     * On a tab switch, the new tab's selection is reset to its first category, the keyword is
     * refreshed, and the list is rebuilt from only its first row (the tab row) plus the new
     * category view.
     */
    private val onSelectedSubTabChangedListener: (Int) -> Unit = {
        currentSubTabEntity?.run {
            initSelectedItem(this, it)
        }
        selectedTabKeyword = currentSubTabEntity?.selectedTabKeyword
        val list: MutableList<BaseItem> = currentBaseItemList.subList(0, 1).toMutableList()
        addCategoryView(list, currentSubTabEntity, it)
    }

    /**
     * With no selected category, an empty row is appended and sent. Otherwise a category row and a
     * loading row are sent, then products are requested, with subcategory values taking precedence
     * over the category's own: a selected subcategory with a null displayCategoryId falls back to
     * the category's id.
     */
    private fun addCategoryView(
        baseItemList: MutableList<BaseItem>,
        entity: DSearch05SubTabEntity?,
        currentTabPosition: Int = 0
    ) {
        val selectedTab = entity?.run {
            getSelectedTab(this, currentTabPosition)
        }
        productViewType = selectedTab?.productViewType
        val selectedCategoryItem = selectedTab?.run {
            getSelectedCategoryItem(this)
        }
        val selectedSubCategoryItem = selectedCategoryItem?.run {
            getSelectedSubCategoryItem(this)
        }
        if (selectedCategoryItem == null) {
            baseItemList.addAll(getEmptyBaseList())
            sendNewBaseItemList(baseItemList)
        } else {
            entity?.run {
                // Set to the negation of the entity's sendModuleImpression flag before the
                // category row is shown.
                showModuleImpression = sendModuleImpression.not()
            }
            baseItemList.add(
                BaseItem(
                    entity,
                    ViewHolderType.SEARCH_BEST_CATEGORY_VIEW_HOLDER.ordinal
                )
            )
            baseItemList.add(
                BaseItem(
                    Any(),
                    ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
                )
            )
            // Sent before the product request because that method returns early on an empty
            // currentBaseItemList and slices its header rows from it.
            sendNewBaseItemList(baseItemList)
            requestDSearch05ProductData(
                selectedSubCategoryItem?.displayCategoryId
                    ?: selectedCategoryItem.displayCategoryId,
                selectedSubCategoryItem?.moreView ?: selectedCategoryItem.moreView,
                selectedSubCategoryItem?.themeTitle ?: selectedCategoryItem.themeTitle
            )
        }
    }


    /**
     * homeMoveParam is built only when both mallNo and shopNo parse to non-zero numbers; for
     * example mallNo "3" with shopNo "0" gives null. A missing text falls back to the fixed prefix
     * literal.
     */
    private fun addMoreView(
        baseItemList: MutableList<BaseItem>,
        moreView: DSearch05CategoryResponse.TabItem.Category.MoreView,
    ) {
        val moreBtnViewEntity = MoreBtnViewEntity(
            prefix = moreView.text ?: "더보기",
            boldText = moreView.boldText,
            linkUrl = moreView.url,
            homeMoveParam = if (AppHelpers.parseIntOrZero(moreView.mallNo) != 0
                && AppHelpers.parseIntOrZero(moreView.shopNo) != 0
            ) {
                HomeMoveParam(
                    mallNo = moreView.mallNo ?: "",
                    dshopNo = moreView.shopNo ?: ""
                )
            } else {
                null
            },
            moduleContentAnalysisJsonData = moreView.moduleContentAnalysisJsonData,
        )
        setCommonHolderEntityField(moreBtnViewEntity)
        baseItemList.add(
            BaseItem(
                moreBtnViewEntity,
                ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal,
            )
        )
    }

    /**
     * With fewer than two tabs, no tab row is added and isAddTabView keeps the value the caller
     * set.
     */
    private fun addTabView(
        baseItemList: MutableList<BaseItem>,
        entity: DSearch05SubTabEntity?
    ) {
        val tabSize = entity?.tabList?.size
        if (AppHelpers.unboxInt(tabSize) < 2) {
            return
        }
        isAddTabView = true
        entity?.showModuleImpression = true
        baseItemList.add(
            BaseItem(
                entity,
                ViewHolderType.SEARCH_RANKING_TAB_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
     * Null title or time becomes an empty string; the viewType tag marks this row as the
     * time-title style rather than a plain title.
     */
    private fun addTimeTitleView(
        baseItemList: MutableList<BaseItem>,
        themeTitle: String? = null,
        time: String? = null
    ) {
        val entity = TitleEntity(
            module = moduleConvertParams.module,
            titleItem = CustomTitleItem(
                mainTitle = (themeTitle ?: ""),
                subTitle = (time ?: "")
            )
        )
        setCommonHolderEntityField(entity)
        entity.viewType = "vt_dsearch05_time_title"
        baseItemList.add(BaseItem(entity, ViewHolderType.TITLE_VIEW_HOLDER.ordinal))
    }

    /**
     * Builds a fresh one-row list on each call, so callers can append it to other lists or send it
     * as is.
     */
    private fun getEmptyBaseList(): MutableList<BaseItem> = mutableListOf<BaseItem>()
        .apply {
            val h = ModuleHolderEntity()
            setCommonHolderEntityField(h)
            add(BaseItem(h, ViewHolderType.SEARCH_BEST_EMPTY_PRODUCT_ITEM_VIEW_HOLDER.ordinal))
        }

    /**
     * Besides building the row, this detaches the sub-tab entity from the listener and clears
     * isAddTabView. The row's reload callback reruns the whole category request, not only the
     * product request.
     */
    private fun getErrorBaseList(): MutableList<BaseItem> = mutableListOf<BaseItem>()
        .apply {
            moduleConvertParams.subTabListener?.detachModule(currentSubTabEntity)
            isAddTabView = false
            val h = DSearch05ErrorEntity(
                reloadRequestCall = {
                    requestAsyncModuleData()
                }
            )
            setCommonHolderEntityField(h)
            add(BaseItem(h, ViewHolderType.SEARCH_BEST_ERROR_VIEW_HOLDER.ordinal))
        }

    /**
     * Building the URL also advances pageCount on the paged path, so each call consumes a page
     * number. For example, twoHalf with best200 and pageCount 1 gives
     * ".../bestcategory/paged?pageSize=200&page=1&dispCatId=X&mallNo=..." and leaves pageCount at
     * 2. brandList appends the brandproduct path, and any other view type keeps the bare path.
     */
    private fun getRequestProductUrl(cateId: String? = "A"): String {
        var productUrl =
            ServerUrlProvider.getBaseUrl() + "/csearch/v1/best/bestcategory"
        if (productViewType == PRODUCT_VIEW_TYPE_TWO) {
            when (selectedTabKeyword) {
                TAB_KEYWORD_THEME -> {
                    productUrl += "/theme"
                }

                TAB_KEYWORD_BEST -> {
                    productUrl += "/paged?pageSize=200&page=${pageCount++}"
                }
            }
        } else if (productViewType == PRODUCT_VIEW_TYPE_BRAND) {
            productUrl += "/brandproduct?brandCnt=50&brandProductCnt=3"
        }
        // "&" is used when a query string already exists, as on the paged and brand paths; "?" is
        // used otherwise.
        productUrl += "${if (productUrl.contains("?")) "&" else "?"}dispCatId=$cateId"
        productUrl += "&mallNo=${mallNo}"
        return productUrl
    }

    /**
     * Returns the first category flagged isSelected, or null when the tab has no category list or
     * none is selected.
     */
    private fun getSelectedCategoryItem(tab: DSearch05SubTabEntity.Tab): DSearch05CategoryResponse.TabItem.Category? =
        tab.searchTabItem?.categoryList?.run {
            find {
                it.isSelected
            }
        }

    private fun getSelectedSubCategoryItem(category: DSearch05CategoryResponse.TabItem.Category): DSearch05CategoryResponse.TabItem.Category.SubCategory? =
        category.subCategoryList?.run {
            find {
                it.isSelected
            }
        }

    /**
     * Returns null for an out-of-range position or for a tab entry that is not a Tab.
     */
    private fun getSelectedTab(
        entity: DSearch05SubTabEntity,
        tabPosition: Int = 0
    ): DSearch05SubTabEntity.Tab? =
        entity.tabList?.getOrNull(tabPosition) as? DSearch05SubTabEntity.Tab

    /**
     * Clears the current category and subcategory flags, then selects the first category and its
     * first subcategory, so a switched tab always opens on its first entry.
     */
    private fun initSelectedItem(
        entity: DSearch05SubTabEntity,
        tabPosition: Int = 0
    ) {
        getSelectedTab(entity, tabPosition)?.run {
            getSelectedCategoryItem(this)?.apply {
                getSelectedSubCategoryItem(this)?.apply { isSelected = false }
                isSelected = false
            }
            searchTabItem?.categoryList?.getOrNull(0)?.run {
                isSelected = true
                subCategoryList?.getOrNull(0)?.apply {
                    isSelected = true
                }
            }
        }

    }

    /**
     * Each list update is searched, by reference identity, for this module's first row. The stored
     * start index changes only when that row is found at a new position. The tab-change listener
     * is registered after the collector starts.
     */
    private fun observeEvent() {
        listUpdatedJob?.cancel()
        listUpdatedJob = safetyCoroutineScope.launch {
            moduleConvertParams.listUpdatedFlow?.collect {
                currentModuleStartIndex = it.updatedPageBaseItemList.run {
                    val index = indexOfFirst {
                        currentBaseItemList.getOrNull(0) === it
                    }
                    // A missing row (-1) or an unchanged position leaves both start indices as
                    // they were.
                    if(index < 0 || index == currentModuleStartIndex) {
                        return@collect
                    }
                    currentSubTabEntity?.moduleStartIndex = index
                    index
                }
            }
        }
        currentSubTabEntity?.addSelectedSubTabChangedListener(onSelectedSubTabChangedListener)
    }

    /**
     * Runs only on the best tab, when no load is in flight and the list has rows. A loading row
     * replaces the load-more row at the end. The coroutine then copies the sent list, drops that
     * loading row, and appends the next page.
     */
    internal fun onLoadMore() {
        if (selectedTabKeyword != TAB_KEYWORD_BEST || isLoadingProductData
            || currentBaseItemList.isEmpty()
        ) {
            return
        }
        val list = ArrayList(currentBaseItemList)
        if (list.contains(loadMoreBaseItem)) {
            list.remove(loadMoreBaseItem)
        }
        list.add(
            BaseItem(
                Any(),
                ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
            )
        )
        sendNewBaseItemList(list)
        safetyCoroutineScope.launch {
            isLoadingProductData = true
            val newBaseItemList = ArrayList(currentBaseItemList)
            // Drops the trailing loading row added just above before new rows are appended.
            AppHelpers.removeLastElement(newBaseItemList)
            try {
                val productUrl = getRequestProductUrl(selectedCategoryId)
                val productData =
                    requestDSearch05BestProduct(productUrl, null, isLoadMore = true)?.apply {
                        val productCnt = size
                        val pageStartIndex = newBaseItemList.size
                        newBaseItemList.addAll(this)
                        // Worked number: 200 products give 200 * 0.7 / 2 * 2 = 140.0, so index 140.
                        // The math is Double, so 15 products give 10.5 and then index 10. The index
                        // is offset by the rows that precede the new page.
                        val centerIndex = pageStartIndex + (productCnt * 0.7 / 2 * 2).toInt()
                        loadMoreBaseItem.run {
                            (data as? ModuleHolderEntity)?.isNeedUpdate = true
                            newBaseItemList.add(centerIndex, this)
                        }
                    } ?: newBaseItemList.add(
                        BaseItem(
                            Any(),
                            ViewHolderType.EMPTY_VIEW_HOLDER.ordinal,
                            size = 6
                        )
                    )
            } catch (t: Throwable) {
                // On failure, the copy without the loading row is still sent below, so the spinner
                // goes away and the rows already shown stay.
                Log2.logger.error("onLoadMore Error : ${t.message}")
            }
            sendNewBaseItemList(newBaseItemList)
            isLoadingProductData = false
        }
    }

    /**
     * The fetch runs on the IO dispatcher. A missing or empty item list returns null, except
     * during best-tab load-more with a carried item, where an empty list goes on so the carried
     * item is still shown. Rows come out as an optional time title, product rows in pairs with a
     * margin row after each pair and after the last, and an optional more button.
     */
    private suspend fun requestDSearch05BestProduct(
        url: String,
        moreView: DSearch05CategoryResponse.TabItem.Category.MoreView? = null,
        title: String? = null,
        isLoadMore: Boolean = false
    ): List<BaseItem>? {
        val productList = mutableListOf<BaseItem>()
        val response = withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository
                ?.fetchParsed(url, DSearch05ProductResponse::class.java)
        }
        val originItemList = response?.itemList?.takeIf { it.isNotEmpty() }
            ?: if(selectedTabKeyword == TAB_KEYWORD_BEST && isLoadMore && lastItem != null){
                listOf()
            } else return null
        originItemList.toMutableList().run items@{
            var rankValue = 1
            if (selectedTabKeyword == TAB_KEYWORD_BEST) {
                lastItem?.run {
                    // The carried product is put back only on load-more; a first-page request
                    // drops it.
                    if (isLoadMore) {
                        this@items.add(0, lastItem!!)
                    }
                    lastItem = null
                }
                // An odd leftover product is carried over to the next page
                if (this@items.size > 200 && this@items.size % 2 !=0){
                    lastItem = this@items.lastOrNull()?.run{
                        this@items.remove(this)
                        this
                    }
                }
            }
            forEachIndexed { index, productItem ->
                if (index == 0 && isLoadMore.not()) {
                    addTimeTitleView(productList, title, productItem.modDate)
                }
                val rankString = productItem.rank
                val rankInt = AppHelpers.parseIntOrZero(rankString)
                // A missing or zero rank reuses the last positive rank, so unranked items share
                // the previous item's number.
                if(rankInt>0) {
                    rankValue = rankInt
                }
                productItem.toProductRawItem().apply {
                    // Ad-type items get no display rank. For the "sad" type, adRank is added to
                    // the rank, and "%02d" pads it: rank 3 with adRank 2 gives "05", while 123
                    // stays "123".
                    if (productItem.productType != PRODUCT_TYPE_AD) {
                        var displayRankValue = rankValue
                        if(productItem.productType == PRODUCT_TYPE_MOLOCO_AD) {
                            displayRankValue += AppHelpers.parseIntOrZero(productItem.adRank)
                        }
                        dispRnk = String.format("%02d", displayRankValue)
                    }
                }.run {
                    setCommonHolderEntityField(this)
                    ProductEntity(
                        module = moduleConvertParams.module,
                        productItem = this
                    ).apply {
                        // Ad impressions and clicks are forwarded to the shared helpers with this
                        // converter's scope and repository.
                        requestAdImpCall = { impUrl, adData ->
                            sendAdProductImpression(
                                impUrl,
                                adData,
                                safetyCoroutineScope,
                                moduleConvertParams.shopRepository
                            )
                        }
                        requestAdClickCall = {
                            requestAdClick(
                                it,
                                safetyCoroutineScope,
                                moduleConvertParams.shopRepository,
                                moduleConvertParams.appConfig
                            )
                        }
                    }
                }.let {
                    setCommonHolderEntityField(it)
                    productList.add(
                        BaseItem(
                            it,
                            ViewHolderType.SEARCH_BEST_PRODUCT_ITEM_VIEW_HOLDER.ordinal,
                            size = 3,
                            sideMargin = 16,
                            middleMargin = 16
                        )
                    )
                    // With 5 products, margin rows follow indexes 1, 3 and 4.
                    if (index % 2 == 1 || lastIndex == index) {
                        addMarginView(productList, 8)
                    }
                }
            }
        }
        moreView?.run {
            addMoreView(productList, this)
        }
        return productList
    }

    /**
     * Returns null for a missing or empty brand list. Otherwise it builds a time title from the
     * first brand's modDate, with no theme title, then one row per brand wrapping a ProductEntity
     * of that brand's products. A brand with a null pdList still gets a row, with no products.
     */
    private suspend fun requestDSearch05BrandList(url: String): List<BaseItem>? {
        val response = withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository
                ?.fetchParsed(url, DSearch05BrandResponse::class.java)
        }
        val brandList = response?.brandList?.takeIf { it.isNotEmpty() } ?: return null
        val brandBaseItemList = mutableListOf<BaseItem>()
        addTimeTitleView(
            brandBaseItemList,
            null,
            brandList.getOrNull(0)?.modDate
        )
        brandList.forEach {
            val brandProducts = mutableListOf<RawProductItem>()
            it.pdList?.forEach { productItem ->
                productItem.toProductRawItem().apply {
                    setCommonHolderEntityField(this)
                }.run {
                    brandProducts.add(this)
                }
            }
            ProductEntity(
                moduleConvertParams.module,
                productItemList = brandProducts.toList()
            ).apply {
                setCommonHolderEntityField(this)
            }.run {
                // it is the brand from the response and this is the ProductEntity; the brand's
                // analysis data is copied onto the new entity.
                DSearch05BrandEntity(it, this).run {
                    moduleContentAnalysisJsonData = it.moduleContentAnalysisJsonData
                    setCommonHolderEntityField(this)
                    brandBaseItemList.add(
                        BaseItem(
                            this,
                            ViewHolderType.SEARCH_BRAND_PRODUCT_ITEM_VIEW_HOLDER.ordinal
                        )
                    )
                }
            }
        }
        return brandBaseItemList
    }

    /**
     * Returns null when the repository is missing or the parse yields nothing; exceptions reach
     * requestAsyncModuleData.
     */
    private suspend fun requestDSearch05CategoryData(): DSearch05CategoryResponse? {
        val requestUrl =
            ServerUrlProvider.getBaseUrl() +
                    "/csearch/v1/best/bestcategory/rankingtab" +
                    "?mallNo=${mallNo}"
        val response = withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository?.fetchParsed(
                requestUrl,
                DSearch05CategoryResponse::class.java
            )
        }
        return response
    }

    /**
     * Also invoked through the sub-tab entity's callback when a category is picked. It resets
     * paging and the carried item, shows the header rows plus a loading row, then swaps the
     * loading row for the fetched rows.
     */
    fun requestDSearch05ProductData(
        categoryId: String?,
        moreView: DSearch05CategoryResponse.TabItem.Category.MoreView? = null,
        title: String? = null
    ) {
        // Ignored while another load is running, for a null or empty id, or before any rows exist.
        if (isLoadingProductData || categoryId.isNullOrEmpty() || currentBaseItemList.isEmpty()) {
            return
        }
        isLoadingProductData = true
        selectedCategoryId = categoryId
        pageCount = 1
        lastItem = null
        // Two header rows (tab and category) are kept only when a tab row was added and at least
        // two rows exist; otherwise only the first row is kept.
        val list = if (isAddTabView && currentBaseItemList.size > 1) {
            currentBaseItemList.subList(0, 2)
        } else {
            currentBaseItemList.subList(0, 1)
        }.toMutableList()
        list.add(
            BaseItem(
                Any(),
                ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
            )
        )
        sendNewBaseItemList(list)
        safetyCoroutineScope.launch {
            val newBaseItemList = ArrayList(currentBaseItemList)
            AppHelpers.removeLastElement(newBaseItemList)
            try {
                val productUrl = getRequestProductUrl(categoryId)
                val productData = if (productViewType == PRODUCT_VIEW_TYPE_TWO) {
                    requestDSearch05BestProduct(productUrl, moreView, title)
                } else if (productViewType == PRODUCT_VIEW_TYPE_BRAND) {
                    requestDSearch05BrandList(productUrl)
                } else {
                    // An unknown productViewType fetches nothing and ends as the empty row.
                    null
                }
                if (productData.isNullOrEmpty()) {
                    newBaseItemList.addAll(getEmptyBaseList())
                } else {
                    newBaseItemList.addAll(productData)
                }
                if (selectedTabKeyword == TAB_KEYWORD_BEST && !productData.isNullOrEmpty()) {
                    val productCnt = productData.size
                    // The count covers every returned row, including title and margin rows. For
                    // example, 10 rows give 10 * 0.7 / 2 * 2 = 7.0, so index 7, measured from the
                    // start of the whole list.
                    val centerIndex = (productCnt * 0.7 / 2 * 2).toInt()
                    newBaseItemList.add(centerIndex, loadMoreBaseItem.apply {
                        (data as? ModuleHolderEntity)?.isNeedUpdate = true
                    })
                }
            } catch (t: Throwable) {
                Log2.logger.error("requestDSearch05ProductData Error : ${t.message}")
                // On error, the header rows are dropped too, and only the error row is sent.
                newBaseItemList.clear()
                newBaseItemList.addAll(getErrorBaseList())
            }
            sendNewBaseItemList(newBaseItemList)
            isLoadingProductData = false
        }
    }

    /**
     * A null response or one with no tabs sends only the empty row and skips observing. Otherwise
     * this builds the sub-tab entity on tab 0, wires its category callback, attaches it, adds the
     * tab and category rows, and records the start index and size. Observation begins only after
     * that.
     */
    private fun setDSearch05CategoryData(
        response: DSearch05CategoryResponse?
    ) {
        if (response == null || response.tabList.isNullOrEmpty()) {
            sendNewBaseItemList(
                getEmptyBaseList()
            )
            return
        }
        val newBaseItemList = mutableListOf<BaseItem>()
        val subTabEntity = DSearch05SubTabEntity(toSubTabs(response, 0)).apply {
            requestDSearch05Data = { id, moreView, title ->
                requestDSearch05ProductData(id, moreView, title)
            }
            selectedTabPosition = 0
            setCommonHolderEntityField(this)
        }
        currentSubTabEntity = subTabEntity
        selectedTabKeyword = subTabEntity.selectedTabKeyword
        moduleConvertParams.subTabListener?.attachModule(currentSubTabEntity)
        isAddTabView = false
        // Must run before addCategoryView so that isAddTabView is already set when
        // addCategoryView's product request decides how many header rows to keep.
        addTabView(newBaseItemList, subTabEntity)
        addCategoryView(newBaseItemList, subTabEntity, 0)
        sendNewBaseItemList(
            newBaseItemList
        )
        currentSubTabEntity?.run{
            moduleStartIndex = moduleConvertParams.moduleStartIndex
            moduleSize = newBaseItemList.size
        }
        observeEvent()
    }

    /**
     * This mutates the response so that every tab starts with its first category and first
     * subcategory selected. The mallNo falls back to an empty string, and only the tab at
     * currentTabPosition is flagged selected. A null position flags none, and a null tab list
     * gives an empty list.
     */
    private fun toSubTabs(response: DSearch05CategoryResponse, currentTabPosition: Int?) =
        (moduleConvertParams.appLaunchState?.mall?.mallNo ?: "").let { mallNo ->
            response.tabList?.run {
                mapIndexed { index, tabItem ->
                    tabItem.categoryList?.run {
                        getOrNull(0)?.run {
                            isSelected = true
                            subCategoryList?.getOrNull(0)?.apply {
                                isSelected = true
                            }
                        }
                    }
                    DSearch05SubTabEntity.Tab(
                        mallNo = mallNo,
                        tabTitle = tabItem.title ?: "NO_NAME",
                        isSelectedTab = (currentTabPosition != null && index == currentTabPosition),
                        moduleContentAnalysisJsonData = tabItem.moduleContentAnalysisJsonData,
                        searchTabItem = tabItem,
                        productViewType = tabItem.pdViewType,
                        categoryViewType = tabItem.categoryViewType
                    )
                }
            } ?: emptyList()
        }

    /**
     * Returns a single loading row at once and starts the async load; the real rows arrive later
     * through sendNewBaseItemList.
     */
    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        currentBaseItemList = 
            listOf(
                BaseItem(
                    Any(),
                    ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
                )
            )
        
        requestAsyncModuleData()
        return currentBaseItemList
    }


    /**
     * Nothing is launched when the parameters carry no scope. Any exception from the fetch or the
     * row building replaces the list with the error row.
     */
    override fun requestAsyncModuleData() {
        moduleConvertParams.safetyScope?.launch {
            try {
                val response = requestDSearch05CategoryData()
                setDSearch05CategoryData(response)
            } catch (t: Throwable) {
                Log2.logger.errorWithTag("EXCEPTION", t.getStackTraceString())
                sendNewBaseItemList(
                    getErrorBaseList()
                )
            }
        }
    }

    /**
     * Keeps the sub-tab entity's moduleSize equal to the row count of the list just sent.
     */
    override fun sendNewBaseItemList(newBaseItemList: List<BaseItem>) {
        super.sendNewBaseItemList(newBaseItemList)
        currentSubTabEntity?.moduleSize = newBaseItemList.size
    }

    companion object {
        /**
         * Compared against tab keywords and view types from the server response to choose URLs,
         * paging and row kinds.
         */
        const val TAB_KEYWORD_BEST = "best200"
        const val TAB_KEYWORD_THEME = "theme"
        const val PRODUCT_VIEW_TYPE_TWO = "twoHalf"
        const val PRODUCT_VIEW_TYPE_BRAND = "brandList"

        const val CATEGORY_VIEW_TYPE_GRID = "grid"
        const val CATEGORY_VIEW_TYPE_LIST = "list"

        const val PRODUCT_TYPE_NORMAL = "normal"
        const val PRODUCT_TYPE_AD = "ad"
        const val PRODUCT_TYPE_MOLOCO_AD = "sad"
        const val PRODUCT_TYPE_BUNDLE = "bundle"
    }
}
