/*
 * Builds a ranked product module for a category screen: it first shows a loading row, fetches a
 * category list, turns it into a sub tab row, then pages in products for the selected tab. Every
 * list change goes through sendNewBaseItemList, and a list in flight ends with a loading
 * placeholder that addProductList or the error path strips off. Paging state is shared by the
 * first load, tab changes and load-more, and a tab change resets it and cancels the running
 * request. A load-more row placed inside each full page triggers the next page, up to 200
 * products.
 */
package com.renlavel.on.retrofit.converter.converters

import app.analytics.PropertyBundleHelper
import android.net.Uri
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import mall.config.DomainConfig
import mall.config.MallConfig
import app.util.removeLastElement
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Log2
import app.logging.ThrowableUtils
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import app.injection.BaseItem
import injection.ViewHolderType
import server.ServerUrlProvider as ServerConfig

class DBCateBest01Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<DBCateBest01Response>(moduleConvertParams) {

    override val classInfo: Class<DBCateBest01Response> = DBCateBest01Response::class.java

    /**
     * 1-based page number sent as pageNo; reset to 1 on first load and on tab change, raised only
     * by onLoadMore.
     */
    private var pageNum = 1
    /**
     * Rows per page, and also the threshold below which a page gets no load-more row, which ends
     * paging.
     */
    private var productCount = 50
    /**
     * Sum of products received for the current tab; together with pageNum it caps paging.
     */
    private var productTotalCount = 0
    private var isLoadingProductData = false
    private var productRequestJob: Job? = null

    /**
     * Index of the sub tab row within the parent page list, kept by observeEvent so the entity is
     * only updated when the row moves.
     */
    private var currentModuleStartIndex = moduleConvertParams.moduleStartIndex

    private var currentSubTabEntity: DBCateBest01SubTabEntity? = null

    /**
     * Every emitted list also records its size on the sub tab entity, so the tab row knows how
     * many rows the module spans.
     */
    override fun sendNewBaseItemList(newBaseItemList: List<BaseItem>) {
        super.sendNewBaseItemList(newBaseItemList)
        currentSubTabEntity?.moduleSize = newBaseItemList.size
    }

    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        // Start with one loading row; the real rows replace it once requestAsyncModuleData
        // finishes.
        currentBaseItemList = listOf(BaseItem(Any(), ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal))
        requestAsyncModuleData()
        return currentBaseItemList
    }

    override fun requestAsyncModuleData() {
        safetyCoroutineScope.launch {
            try {
                val result = requestCategoryData()
                addCategoryView(result)
            } catch (e: Throwable) {
                Log2.error("EXCEPTION", ThrowableUtils.getStackTraceString(e))
                sendEmptyModuleData()
            }
        }
    }

    private suspend fun requestCategoryData(): DBCateBest01Response? {
        // Mall numbers with no entry in idToCode fall back to the default code.
        val queryId = MallConfig.idToCode[mallNo] ?: "LTON"
        val moduleUrl = "${ServerConfig.getSearchUrl()}/render/render.ecn?render=nqapi&collection_id=6&u2=FC04000000&u3=2&u5=$queryId&u9=json"
        return withContext(Dispatchers.IO) {
            // Without a repository the result is null, which addCategoryView treats like an empty
            // category list.
            val repository = moduleConvertParams.shopRepository ?: return@withContext null
            repository.fetchParsedObject(moduleUrl, DBCateBest01Response::class.java)
        }
    }

    private fun addCategoryView(data: DBCateBest01Response?) {
        val categoryList = data?.result
        // A null response, null result or empty list hides the module.
        if (categoryList.isNullOrEmpty() || categoryList.size < 1) {
            sendEmptyModuleData()
            return
        }

        pageNum = 1
        productTotalCount = 0

        val newBaseItemList = mutableListOf<BaseItem>()

        // One tab per category in server order; only the first is marked selected, matching
        // selectedTabPosition 0 below, and a null entry still yields a tab with empty name and
        // ids.
        val tabList = categoryList.mapIndexed { index, result ->
            DBCateBest01SubTabEntity.Tab(
                result?.displayCategoryName.orEmpty(),
                index == 0,
                result?.mallCd.orEmpty(),
                result?.displayCategoryId.orEmpty()
            )
        }
        // subTab
        val subTabEntity = DBCateBest01SubTabEntity(tabList).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
        }
        currentSubTabEntity = subTabEntity
        subTabEntity.selectedTabPosition = 0
        moduleConvertParams.subTabListener?.attachModule(subTabEntity)
        subTabEntity.showModuleImpression = true

        // add subTab
        newBaseItemList.add(BaseItem(subTabEntity, ViewHolderType.DB_CATE_BEST_TAB_VIEW_HOLDER.ordinal))
        // add loading
        newBaseItemList.add(BaseItem(Any(), ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal))

        // First visible state is [sub tab, loading]; the loading row is the last element, which
        // addProductList later removes.
        sendNewBaseItemList(newBaseItemList)

        currentSubTabEntity?.let {
            it.moduleStartIndex = moduleConvertParams.moduleStartIndex
            it.moduleSize = newBaseItemList.size
        }

        // The page flow and the tab listener are only hooked up once the tab row exists, since
        // both read currentSubTabEntity.
        observeEvent()

        // Loads page 1 of the first tab into the same list, so its products replace the loading
        // row.
        requestProductList(subTabEntity.selectedTabDisplayCateId, newBaseItemList)
    }

    private fun observeEvent() {
        // launch and collect parent page event
        safetyCoroutineScope.launch {
            moduleConvertParams.listUpdatedFlow?.collectLatest {

                val currentPageList = it.updatedPageBaseItemList
                // The sub tab row is element 0 of this module's list; it is looked up in the whole
                // page by identity, so its index is the module's start index in the page, for
                // example 3 when three rows of other modules precede it.
                val subTabBaseItem: BaseItem = currentBaseItemList.getOrNull(0) ?: return@collectLatest

                currentPageList.indexOfFirst { baseItem -> baseItem === subTabBaseItem }.apply {
                    if (this < 0) return@collectLatest
                    // Nothing to do when the row is absent from the page or has not moved.
                    if (this == currentModuleStartIndex) return@collectLatest
                    currentModuleStartIndex = this
                    // update
                    currentSubTabEntity?.moduleStartIndex = this
                }

            }
        }

        currentSubTabEntity?.addSelectedSubTabChangedListener(onSelectTabChangeListener)
    }

    /**
     * Restarts paging, cancels any running product request and clears the loading flag itself,
     * because a cancelled request never reaches its own reset; the list is cut back to the sub tab
     * row at index 0 plus a loading row before page 1 of the new tab is requested.
     */
    private val onSelectTabChangeListener = { _: Int ->
        // 처음 페이지로 전환
        pageNum = 1
        productTotalCount = 0

        resetConverterUUID()
        productRequestJob?.cancel()
        isLoadingProductData = false
        // remove all items except subTab and insert dummy.
        val newBaseItemList = ArrayList(currentBaseItemList.subList(0, 1))
        newBaseItemList.add(BaseItem(Any(), ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal))

        sendNewBaseItemList(newBaseItemList)
        requestProductList(currentSubTabEntity?.selectedTabDisplayCateId, newBaseItemList)
    }

    /**
     * Called by the load-more row; ignored while a request runs, so reaching the row twice loads
     * one page.
     */
    private fun onLoadMore() {
        if (isLoadingProductData) return
        if (currentBaseItemList.isEmpty()) return

        // With full 50-row pages the totals go 50, 100, 150, 200 while pageNum goes 1 to 4; at
        // pageNum 4 with total 200 the check fails, so at most four pages are shown.
        if (pageNum <= 4 && productTotalCount < 200) {
            pageNum++
        } else {
            return
        }

        // The load-more row is swapped for a trailing loading row, which the coming request strips
        // again.
        val newBaseItemList = ArrayList(currentBaseItemList)
        if (newBaseItemList.contains(loadMoreBaseItem)) newBaseItemList.remove(loadMoreBaseItem)
        newBaseItemList.add(BaseItem(Any(), ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal))
        sendNewBaseItemList(newBaseItemList)

        safetyCoroutineScope.launch {
            // The copy is taken inside the coroutine, after the emit above.
            val baseItemList = ArrayList(currentBaseItemList)
            requestProductList(currentSubTabEntity?.selectedTabDisplayCateId, baseItemList)
        }
    }

    private fun requestProductList(displayCategoryId: String?, baseItemList: List<BaseItem>) {
        // Only one product request may run at a time. The flag is set before launch, so a second
        // call made before the coroutine starts is dropped. It is cleared after the request ends,
        // whether it succeeded or failed, or when a tab change cancels it.
        if (isLoadingProductData) return
        if (displayCategoryId.isNullOrEmpty()) return
        isLoadingProductData = true
        // The job is kept so the tab change listener can cancel it.
        productRequestJob = safetyCoroutineScope.launch {
            var hasError = false
            val totalUrl = getRequestProductUrl(displayCategoryId)
            try {
                // A missing repository gives null data, which addProductList handles as an empty
                // page: the loading row goes and nothing is added.
                val data = withContext(Dispatchers.IO) {
                    moduleConvertParams.shopRepository
                        ?.fetchWithFallback(totalUrl, DBCateBestProductData::class.java)
                }
                addProductList(data, baseItemList)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                hasError = true
            }

            // On failure the trailing loading row is dropped from the list the request started
            // with, and no load-more row comes back, so paging stops for this tab.
            if (hasError) {
                // remove loading lastElement
                val withOutLastElementBaseItemList = ArrayList(baseItemList)
                withOutLastElementBaseItemList.removeLastElement()

                sendNewBaseItemList(withOutLastElementBaseItemList)
            }

            // reset isLoadingData
            isLoadingProductData = false
        }
    }

    /**
     * Reads pageNum at call time, so onLoadMore raises it first; values go through Uri.Builder,
     * which percent-encodes them.
     */
    private fun getRequestProductUrl(displayCategoryId: String?): String {
        return Uri.parse("${ServerConfig.getBaseUrl()}/p/display/module/seltBRankingSpd?")
            .buildUpon()
            .appendQueryParameter("pageNo", pageNum.toString())
            .appendQueryParameter("rowsPerPage", productCount.toString())
            .appendQueryParameter("dispCatId", displayCategoryId)
            .appendQueryParameter("rank", "N")
            .appendQueryParameter("dpInfwCd", moduleConvertParams.userInfo?.dpInfwCd.orEmpty())
            .appendQueryParameter("areaId", moduleConvertParams.module.areaId.orEmpty())
            .toString()
    }

    private fun addProductList(data: DBCateBestProductData?, baseItemList: List<BaseItem>) {
        val newBaseItemList = ArrayList(baseItemList)
        // Drops the trailing loading row before this page's products are appended.
        newBaseItemList.removeLastElement()
        val productList = data?.data?.dataList
        val size = productList?.size ?: 0
        productTotalCount += size
        if (size > 0 && productList != null) {
            for ((index, rawProduct) in productList.withIndex()) {
                val dpShopModule = moduleConvertParams.module
                // Each product gets the wish button and the common holder fields, both on the raw
                // item and on its wrapping ProductEntity.
                rawProduct?.showWishButton = true
                rawProduct?.let { setCommonHolderEntityField(it) }

                newBaseItemList.add(
                    BaseItem(
                        ProductEntity(dpShopModule, rawProduct).apply { setCommonHolderEntityField(this)},
                        ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                        spanSize = 3,
                        sideMargin = 16,
                        middleMargin = 16
                    )
                )


                // 한페이지 70 % 리스트가 보이고
                val loadingMarkIndex = (size * 0.7 / 2.0 * 2.0).toInt()
                // 인피니티 스크롤을 위해 마지막 노출할 엔트리리스트의 index == load more 삽입
                if (size >= productCount && index == loadingMarkIndex) {
                    (loadMoreBaseItem.data as? ModuleHolderEntity)?.let {
                        it.needUpdate =  true
                    }
                    // Only a full page gets the load-more row, right after the product at
                    // loadingMarkIndex: for 50 products, 50 * 0.7 = 35.0, / 2.0 * 2.0 = 35.0, so
                    // it follows the 36th product with 14 still below, and the next page is asked
                    // for before the end is reached.
                    newBaseItemList.add(loadMoreBaseItem)
                }
            }

        }

        // An empty page still emits, so the loading row disappears.
        sendNewBaseItemList(newBaseItemList)
    }

    /**
     * One shared instance for every page, so onLoadMore can find and remove the row placed
     * earlier.
     */
    private val loadMoreBaseItem by lazy {
        BaseItem(
            LoadMoreItem(
                onLoadMore = { _, _ ->
                    this@DBCateBest01Converter.onLoadMore()
                },
                resetConverterUUID = {
                    resetConverterUUID()
                }
            ),
            ViewHolderType.LOAD_MORE_VIEW_HOLDER.ordinal
        )
    }
}
