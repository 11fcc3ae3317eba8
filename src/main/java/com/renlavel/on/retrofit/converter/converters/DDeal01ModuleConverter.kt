/*
 * Turns a display module into recycler items: a sticky sub-tab bar built from the category
 * response, followed by a paged product list for the selected tab. When the category response
 * arrives, the tab bar is sent alone and the first page for tab 0 is fetched. Each page appends
 * product or image-banner items plus one shared load-more item. Tab changes reset paging and drop
 * stale results through a generation counter, and onLoadMore swaps the load-more item for a
 * loading placeholder while the next page is fetched. A flow of page-list updates keeps the
 * module's start index matched to where its first item sits.
 */
package com.renlavel.on.retrofit.converter.converters

import android.net.Uri

import app.injection.BaseItem
import injection.ViewHolderType

import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.RefactImageBannerItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import com.renlavel.on.ui.recyclerview.viewholder.RefactImageBannerEntity

import server.ServerUrlProvider as ServerConfig

import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity

import util.orZero

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.util2.Logger

import app.analytics.isSectionName

import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController

class DDeal01ModuleConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<DDeal01CategoryResponse>(moduleConvertParams) {

    override val classInfo: Class<DDeal01CategoryResponse>
        get() = DDeal01CategoryResponse::class.java

    /**
     * dpInfwCd falls back to an empty string when the user info or its value is null.
     */
    override fun getRequestParamsMap(): Map<String, String> = mapOf(
            "areaId" to areaId,
            "dpInfwCd" to moduleConvertParams.userInfo?.dpInfwCd.orEmpty()
        )
    /**
     * Set by addSubTabView; its selectedTabPosition picks the category used for product requests.
     */
    var currentSubTabEntity: TabController? = null
    /**
     * Last page number requested; it is pre-incremented when the URL is built, so the first
     * request after a reset asks for page 1.
     */
    private var pageIndex = 0
    /**
     * Starts false, so onLoadMore does nothing until a page has returned at least one item.
     */
    private var hasMoreData = false
    private var isLoading = false
    /**
     * Bumped on every tab selection; a request whose captured value no longer matches discards its
     * response.
     */
    private var requestGeneration = 0

    /**
     * Position of this module's first item in the page list, updated by observeEvent when the page
     * list shifts.
     */
    var currentModuleStartIndex: Int = moduleConvertParams.moduleStartIndex
    private var currentCategoryList: List<DDeal01CategoryResponse.Category> = emptyList()

    /**
     * A single instance reused for every page, so onLoadMore can find and remove it by equality
     * before appending a placeholder.
     */
    private val loadMoreBaseItem by lazy {
        BaseItem(LoadMoreItem(
            onLoadMore = { _, _ -> onLoadMore() },
            resetConverterUUID = { resetConverterUUID() }
        ), ViewHolderType.LOAD_MORE_VIEW_HOLDER.ordinal)
    }

    /**
     * Appends one item per product after the given list, then the load-more item, and returns the
     * dibs query body paired with the product entities; a null or empty list adds nothing, not
     * even load-more, and returns null.
     */
    private fun addProductView(
        baseItemList: MutableList<BaseItem>,
        productList: List<RawProductItem>?
    ): Pair<DibsProductQuery.QueryBody, List<ProductEntity>>? {
        var bodyData: Pair<DibsProductQuery.QueryBody, List<ProductEntity>>? = null
        if (productList.isNullOrEmpty().not()) {
            val queryBody = DibsProductQuery.QueryBody()
            val realSize = productList!!.size
            val productEntityList = ArrayList<ProductEntity>()
            productList.forEachIndexed { index, item ->
                setCommonHolderEntityField(item)
                val isImageBanner = isImageBanner(item)
                if (isImageBanner) {
                    // Image banners default to target code "01" when the item gives none.
                    val imageItem = ImgData(
                        lnkUrl = item.lnkUrl,
                        imgFullUrl = item.imgFullUrl,
                        oputTgtCd = item.oputTgtCode ?: "01"
                    )

                    val refactImageItem = RefactImageBannerItem(
                        imgData = imageItem,
                    )

                    val refactImageBanner = RefactImageBannerEntity(
                        imgList = listOf(refactImageItem),
                        viewType = "small_image_one_no_radius",
                    )
                    setCommonHolderEntityField(refactImageBanner)
                    baseItemList.add(
                        BaseItem(
                            refactImageBanner,
                            ViewHolderType.COMMON_IMAGE_BANNER_HOLDER.ordinal
                        )
                    )
                } else {
                    // The index counts banner items too, so with a banner first and a product
                    // second the product gets Slot(2, 2).
                    val slotString = Slot(index + 1, realSize)
                    val productEntity = ProductEntity(productItem = item)
                    productEntity.slot = slotString
                    setCommonHolderEntityField(productEntity)

                    baseItemList.add(
                        BaseItem(
                            productEntity,
                            ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER.ordinal
                        )
                    )
                    productEntityList.add(productEntity)
                    // Only real products, not banners, go into the dibs query body.
                    val dshopYnData = DibsProductQuery.QueryBodyData().apply {
                        sellerItemNo = item.sitmNo
                        sellerProductNo = item.spdNo
                        setYn = item.pdSetYn
                    }
                    queryBody.data.add(dshopYnData)
                }
            }
            val bodyProductPair = Pair(queryBody, productEntityList)
            // Flags the reused load-more item's data for update each time it is appended again.
            loadMoreBaseItem.run {
                (data as? ModuleHolderEntity)?.needUpdate = true
            }
            baseItemList.add(loadMoreBaseItem)
            bodyData = bodyProductPair
        }

        return bodyData
    }

    // Items without a product name are shown as image banners
    private fun isImageBanner(item: RawProductItem): Boolean {
        return item.spdNm.isNullOrEmpty()
    }

    private fun addSubTabView(
        baseItemList: MutableList<BaseItem>,
        categoryList: List<DDeal01CategoryResponse.Category>
    ) {
        // The first category starts selected, matching selectedTabPosition set to 0 below.
        val subTabList = categoryList.mapIndexed { index, category ->
            StickyTabData(
                category.title.orEmpty(),
                category.img.orEmpty(),
                isSelected = index == 0,
                moduleContentAnalysisJsonData = category.moduleContentAnalysisJsonData
            )
        }

        val subTabEntity = TabController(
            tabList = subTabList,
            moduleType = ModuleType.D_DEAL_01_STICKY_VIEW
        )
        subTabEntity.selectedTabPosition = 0
        setCommonHolderEntityField(subTabEntity)
        subTabEntity.showModuleImpression = true
        baseItemList.add(
            BaseItem(
                subTabEntity,
                ViewHolderType.D_DEAL_01_SUB_TAB_VIEW_HOLDER.ordinal
            )
        )
        currentSubTabEntity = subTabEntity
        // Hands the new tab controller to the page's sub-tab listener, when one is given.
        moduleConvertParams.subTabListener?.attachModule(currentSubTabEntity)
    }

    private fun getProductListParams(subTabPosition: Int): Map<String, String>? {
        // A position outside the category list yields null, and the product URL is then built
        // without query parameters.
        val subTabData = currentCategoryList.getOrNull(subTabPosition) ?: return null
        return mapOf(
            "dshopNo" to subTabData.dshopNo.orEmpty(),
            "rnkhDshopNo" to subTabData.rnkhDshopNo.orEmpty(),
            "pageNo" to (++pageIndex).toString(),
            "areaId" to areaId,
            "dpInfwCd" to moduleConvertParams.userInfo?.dpInfwCd.orEmpty()
        )
    }

    private fun getProductListUrl(): String {
        var productListUrl = ServerConfig.getBaseUrl() + "/m/display/module/seltDDeal01"

        // A missing tab controller or position counts as tab 0.
        val productListParams = getProductListParams(currentSubTabEntity?.selectedTabPosition.orZero())
        if (productListParams.isNullOrEmpty().not()) {
            productListUrl = Uri.parse(productListUrl)
                .buildUpon()
                .apply {
                    productListParams!!.forEach { (key, value) ->
                        appendQueryParameter(key, value)
                    }

                }
                .build()
                .toString()
        }

        return productListUrl
    }

    // Keeps the module's start index in sync with the page's updated item list
    private fun observeEvent() {
        safetyCoroutineScope.launch {
            moduleConvertParams.listUpdatedFlow?.also {
                it.collectLatest { info ->
                    val updatedPageBaseItemList = info.updatedPageBaseItemList
                    // The module's first item is the sub-tab item, so its position in the page
                    // list is the module's start index.
                    val dFlipBannerModuleBaseItem = currentBaseItemList.getOrNull(0)
                    if (dFlipBannerModuleBaseItem != null) {
                        // Matched by identity, so an equal but different item does not count.
                        val newModuleStartIndex = updatedPageBaseItemList.indexOfFirst { it === dFlipBannerModuleBaseItem }
                        // Skips items not found in the page list (-1) and unchanged positions, so
                        // the tab entity is only written on a real move.
                        if (newModuleStartIndex < 0 || newModuleStartIndex == currentModuleStartIndex) return@collectLatest
                        currentModuleStartIndex = newModuleStartIndex
                        currentSubTabEntity?.moduleStartIndex = newModuleStartIndex
                    }
                }
            }
        }

        // Tab changes reset the page counter and reload from page 1 through subTabChangedListener.
        currentSubTabEntity?.addSelectedSubTabChangedListener(subTabChangedListener)
    }

    private val subTabChangedListener: (Int) -> Unit = {
        pageIndex = 0
        resetConverterUUID()
        onTabSelected()
    }

    internal fun onLoadMore() {
        // Ignored when no further page is expected, a request is running, or the module has not
        // been built.
        if (hasMoreData.not() || isLoading || currentBaseItemList.isEmpty()) return

        val newBaseItemList = ArrayList(currentBaseItemList).apply {
            // The load-more item is swapped for a dummy loading item so the list shows progress
            // while the page is fetched.
            if (contains(loadMoreBaseItem)) {
                remove(loadMoreBaseItem)
            }
            add(BaseItem(Any(), ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal))
        }
        sendNewBaseItemList(newBaseItemList)

        safetyCoroutineScope.launch {
            // Drops the last element, which is the loading placeholder added above, so the fetched
            // products are appended after the real items.
            val dummyRemovedList = ArrayList(newBaseItemList.subList(0, newBaseItemList.size - 1))
            requestProductList(dummyRemovedList)
        }
    }

    private fun onTabSelected() {
        if (currentBaseItemList.isEmpty()) return
        // Invalidates any running request and clears isLoading so the new tab's request is not
        // blocked by it.
        requestGeneration++
        isLoading = false
        safetyCoroutineScope.launch {
            // Keeps only the sub-tab item at index 0 and discards the previous tab's products.
            val newBaseItemList = ArrayList(currentBaseItemList.subList(0, 1))
            requestProductList(newBaseItemList)
        }
    }

    private suspend fun requestProductList(newBaseItemList: ArrayList<BaseItem>) {
        // A second request started while one is running is dropped, so only one page is fetched at
        // a time; a tab change discards the running one.
        if (isLoading) return
        // The generation is read after isLoading is set, so a tab change during the fetch makes
        // the comparison below fail.
        isLoading = true
        val generation = requestGeneration
        val productListUrl = getProductListUrl()
        val productListResponse: DDeal01ProductResponse? = withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository?.fetchParsedObject<DDeal01ProductResponse>(productListUrl, DDeal01ProductResponse::class.java)
        }
        // A tab changed during the fetch, so this response belongs to the old tab and is dropped.
        if (generation != requestGeneration) return
        // A null response, from a missing repository or a failed fetch, adds no items and leaves
        // hasMoreData false.
        addProductView(newBaseItemList, productListResponse?.productList)
        Logger.debug("OnLoadMore request send data")
        sendNewBaseItemList(newBaseItemList)
        // An empty page ends paging; for example a page with 20 items keeps load-more active and
        // one with 0 stops it.
        hasMoreData = productListResponse?.productList.isNullOrEmpty().not()
        isLoading = false
    }

    override fun sendNewBaseItemList(newBaseItemList: List<BaseItem>) {
        super.sendNewBaseItemList(newBaseItemList)
        // Keeps the tab controller's size equal to the items sent, for example 1 sub-tab plus 5
        // products plus load-more gives 7.
        currentSubTabEntity?.moduleSize = newBaseItemList.size
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DDeal01CategoryResponse) {
        // Impressions are only enabled when the module id is a section name.
        enableImpression = moduleId.isSectionName()
        val newBaseItemList = ArrayList<BaseItem>()
        // With no categories the module sends empty data and no tab or product request is made.
        if (response.categoryList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }
        currentCategoryList = response.categoryList!!
        addSubTabView(newBaseItemList, response.categoryList!!)

        // The tab controller starts with the known start index and a size of 1, since only the
        // sub-tab item is in the list.
        currentSubTabEntity?.run {
            moduleStartIndex = currentModuleStartIndex
            moduleSize = newBaseItemList.size
        }
        observeEvent()
        sendNewBaseItemList(newBaseItemList)
        // Fetches page 1 for tab 0 and appends it after the sub-tab item.
        onTabSelected()
    }
}
