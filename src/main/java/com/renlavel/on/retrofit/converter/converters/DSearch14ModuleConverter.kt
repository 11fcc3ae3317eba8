/*
 * Turns a category list response into a sticky sub tab, then loads and shows brand best rows for
 * the selected tab. The first non-empty response builds the tab list from a leading "전체" entry
 * plus the server categories and sends the sub tab as the module's only item. It then starts
 * listening for page-list and tab changes, and selects tab 0. Selecting a tab appends a loading
 * row and requests brand data for that category. The reply rebuilds the module as the sub tab
 * followed by brand titles, product lists, dividers and a more button. The TabController's
 * moduleStartIndex and moduleSize track where the module sits in the page and how many items it
 * last sent.
 */
package com.renlavel.on.retrofit.converter.converters

import android.net.Uri
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import mall.config.DomainConfig
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import server.ServerUrlProvider
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController
import util.unboxInt

class DSearch14ModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DSearch14CategoryResponse>(moduleConvertParams) {
    override val classInfo = DSearch14CategoryResponse::class.java

    /**
     * Set in addSubTabView and null until the first non-empty category response, so the safe calls
     * on it do nothing before then.
     */
    private var currentSubTabEntity: TabController? = null
    /**
     * Position of this module's first item in the whole page list, starting from the constructor
     * value and moved by observeEvent when the page list changes.
     */
    private var currentModuleStartIndex: Int = moduleConvertParams.startIndex
    /**
     * Raised on every brand request, and a reply is applied only if its captured number still
     * equals this. Example: a request for tab 1 gets 1 and one for tab 2 gets 2. When the reply
     * for 1 arrives, the counter is 2, so it is ignored.
     */
    private var brandInfoRequestSeq = 0

    /**
     * 서브탭에 표시되는 카테고리 목록
     * 초기에 Empty 처리
     */
    private var currentCategoryList = emptyList<DSearch14CategoryResponse.Category>()

    /**
     * Query parameters for the category list request, which getAsyncRequestUrl appends one by one
     * to the search render URL.
     */
    override fun getRequestParamsMap(): Map<String, String> = mapOf(
            "render" to "nqapi",
            "collection_id" to "6",
            "platform" to "m",
            "u9" to "json",
            "u8" to "y",
            "u5" to "ELLT",
            "u3" to "1",
            "skip" to "0",
            "limit" to "50"
        )

    override fun getAsyncRequestUrl(): String =
        Uri.parse(ServerUrlProvider.getSearchUrl() + "/render/render.ecn").buildUpon().apply {
            getRequestParamsMap().forEach {
                appendQueryParameter(it.key, it.value)
            }
        }.build().toString()

    /**
     * A null or empty result sends an empty module and builds no tab. Otherwise the sub tab is
     * sent first, then the controller gets its start index and size, then listeners start.
     * onTabSelected(0) comes last to load brands for the "전체" tab.
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DSearch14CategoryResponse)
    {
        val categoryItems = response.result

        if (categoryItems.isNullOrEmpty()) {
            sendEmptyModuleData()
        } else {
            val responseBaseItemList = ArrayList<BaseItem>()
            // The extra "A" entry sits at index 0, and server categories follow from index 1. This
            // keeps tab positions equal to indexes in currentCategoryList.
            val categoryList = arrayListOf(
                DSearch14CategoryResponse.Category(
                    "A",
                    "전체"
                )
            )
            categoryList.addAll(response.result)
            this@DSearch14ModuleConverter.addSubTabView(responseBaseItemList, categoryList)
            sendNewBaseItemList(responseBaseItemList)
            currentSubTabEntity?.moduleStartIndex = currentModuleStartIndex
            // The size is 1 here, since only the sub tab has been added.
            currentSubTabEntity?.moduleSize = responseBaseItemList.size
            observeEvent()
            onTabSelected(0)
        }
    }

    /**
     * Stores categoryList so tab positions can index into it. It builds one StickyTabData per
     * category with only index 0 selected, and registers the controller with the sub tab listener
     * before adding it as a single item.
     */
    private fun addSubTabView(
        baseItemList: MutableList<BaseItem>,
        categoryList: List<DSearch14CategoryResponse.Category>
    ) {
        currentCategoryList = categoryList
        val subTabItems = arrayListOf<StickyTabData>()
        categoryList.forEachIndexed { index, category ->
            subTabItems.add(
                StickyTabData(
                    tabName = category.categoryName.orEmpty(),
                    mallNo = mallNo,
                    isSelected = index == 0
                )
            )
        }

        val subTabEntity = TabController(
            subTabItems,
            ModuleType.PRODUCT_SMALLTAB_TWO_STICKY_VIEW
        )
        setCommonHolderEntityField(subTabEntity)
        currentSubTabEntity = subTabEntity
        moduleConvertParams.subTabListener?.attachModule(subTabEntity)
        baseItemList.add(
            BaseItem(
                item = subTabEntity,
                viewType = ViewHolderType.PRODUCT_SMALLTAB_TWO_SUB_TAB_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
     * The mallNo and the category id are added as query parameters to the brand module path on the
     * base URL.
     */
    private fun getBrandInfoRequestUrl(categoryId: String): String {
        return Uri.parse(ServerUrlProvider.getBaseUrl() + "/m/display/module/seltDSearch14").buildUpon().apply {
            appendQueryParameter("mallNo", mallNo)
            appendQueryParameter("dispCatId", categoryId)
        }.build().toString()
    }

    /**
     * With a null or empty itemList, only the more button is added. Otherwise it adds an 8 margin,
     * then for each brand a title row and a non-swiping product list, then a divider between
     * brands but not after the last, then the more button. Example: 3 brands give 1 + 3×2 + 2 + 1
     * = 10 items.
     */
    private fun addBrandBestView(
        baseItemList: MutableList<BaseItem>,
        brandInfos: DSearch14BrandInfoResponse
    )
    {
        val brandInfoList = brandInfos.itemList

        if (brandInfoList.isNullOrEmpty()) {
            this.addBrandMoreView(baseItemList, brandInfos.brandLinkByCat.orEmpty())
            return
        }

        this.addMarginView(baseItemList, 8)

        brandInfoList.forEachIndexed { index, brandItem: DSearch14BrandInfoResponse.BrandInfo ->
            this.setCommonHolderEntityField(brandItem)
            baseItemList.add(
                BaseItem(
                    brandItem,
                    ViewHolderType.D_SEARCH_14_BRAND_TITLE_VIEW_HOLDER.ordinal
                )
            )

            val products = brandItem.productList ?: emptyList()
            val swipeList = ProductMainSwipeListEntity(
                productItemList = products,
                useSwipe = false,
                useDepartmentStoreLayout = true
            ).apply {
                setCommonHolderEntityField(this)
                productItemList?.let { productEntities ->
                    productEntities.forEachIndexed { swipeIndex, productDataEntity ->
                        setCommonHolderEntityField(productDataEntity)
                        // Slots are 1-based, so the second of five products gets Slot(2, 5).
                        productDataEntity.slot =
                            Slot(swipeIndex + 1, productEntities.size.unboxInt())
                    }
                }
            }

            baseItemList.add(
                BaseItem(
                    item = swipeList,
                    viewType = ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal
                )
            )

            if (index != brandInfoList.size - 1) {
                baseItemList.add(
                    BaseItem(
                        item = MarginEntity(1, R.color.lightgray5, 16, 16),
                        viewType = ViewHolderType.MARGIN_VIEW_HOLDER.ordinal
                    )
                )
            }
        }

        this.addBrandMoreView(baseItemList, brandInfos.brandLinkByCat.orEmpty())
    }

    /**
     * The link is brandLinkByCat with the selected tab position and the tracker's promo code
     * appended after "&", not "?". Example: position 2 and code X give brandLinkByCat +
     * "&dispCatIdx=2&dpInfwCd=X".
     */
    private fun addBrandMoreView(
        baseItemList: MutableList<BaseItem>,
        brandLinkByCat: String,
    ) {
        val categoryIndex = currentSubTabEntity?.selectedTabPosition.unboxInt()
        val promoCode = this.moduleConvertParams.dibsTracker?.promoCode

        val moreBtnEntity = MoreBtnViewEntity(
            prefix = "브랜드 베스트 더보기",
            creativeName = "브랜드 베스트",
            contentStringResId = R.string.department_store_brand_best_view_more,
            linkUrl = brandLinkByCat + "&dispCatIdx=${categoryIndex}&dpInfwCd=${promoCode.orEmpty()}"
        ).apply {
            this@DSearch14ModuleConverter.setCommonHolderEntityField(this)
        }
        baseItemList.add(
            BaseItem(
                item = moreBtnEntity,
                viewType = ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
     * Runs once, after the first non-empty category response. The collector looks for this
     * module's first item by identity in each updated page list, and skips the update if the item
     * is absent or its index is unchanged. collectLatest cancels an unfinished handler when a
     * newer list arrives.
     */
    private fun observeEvent() {
        // 페이지 목록이 갱신되면 이 모듈의 시작 위치를 다시 계산
        safetyCoroutineScope.launch {
            moduleConvertParams.listUpdatedFlow?.collectLatest {
                val updatedPageBaseItemList = it.updatedPageBaseItemList

                val currentModuleFirstBaseItem =
                    currentBaseItemList.getOrNull(0) ?: return@collectLatest

                val moduleStartIndex =
                    updatedPageBaseItemList.indexOfFirst { it === currentModuleFirstBaseItem }

                if (moduleStartIndex < 0)
                    return@collectLatest

                if (moduleStartIndex == currentModuleStartIndex)
                    return@collectLatest

                currentModuleStartIndex = moduleStartIndex
                currentSubTabEntity?.moduleStartIndex = moduleStartIndex
            }
        }

        // Each tab change reloads brand data for the newly selected position.
        currentSubTabEntity?.addSelectedSubTabChangedListener {
            this.onTabSelected(it)
        }
    }

    private fun onTabSelected(tabPosition: Int) {
        // Positions outside currentCategoryList are ignored, so no loading row or request is made
        // for them.
        val currentCategory = currentCategoryList.getOrNull(tabPosition)
        if (currentCategory != null) {
            this@DSearch14ModuleConverter.sendLoadingState()
            this@DSearch14ModuleConverter.requestBrandInfoList(currentCategory)
        }
    }

    private fun requestBrandInfoList(selectedCategory: DSearch14CategoryResponse.Category) {
        val categoryId = selectedCategory.categoryId.orEmpty()
        val requestUrl = this.getBrandInfoRequestUrl(categoryId)
        // The number is taken before launching, so only the latest request can pass the check in
        // the reply.
        val requestSeq = ++brandInfoRequestSeq
        safetyCoroutineScope.launch {
            moduleConvertParams.shopRepository?.fetchParsedObject<DSearch14BrandInfoResponse>(
                url = requestUrl,
                type = DSearch14BrandInfoResponse::class.java
            )?.let { brandInfoResponse: DSearch14BrandInfoResponse? ->
                brandInfoResponse?.let {
                    // Only the first item, the sub tab, is kept, and the brand rows are rebuilt
                    // below it. If the module has no items, or a newer request was made, the
                    // response is dropped.
                    if (requestSeq == brandInfoRequestSeq && currentBaseItemList.isNotEmpty()) {
                        // Copies only the first item into a new list, so the old brand rows are
                        // dropped and rebuilt after it.
                        val titleItemList =
                            ArrayList<BaseItem>(currentBaseItemList.subList(0, 1))

                        this@DSearch14ModuleConverter.addBrandBestView(titleItemList, it)

                        this@DSearch14ModuleConverter.sendNewBaseItemList(titleItemList)
                        // The size now counts the sub tab plus all brand rows and the more button.
                        currentSubTabEntity?.moduleSize = titleItemList.size
                    }
                }
            }
        }
    }

    /**
     * Keeps every current item and adds one placeholder at the end. The previous rows stay visible
     * under a loading row until a brand reply replaces the list.
     */
    private fun sendLoadingState() {
        val loadingItemList = ArrayList<BaseItem>(currentBaseItemList)

        loadingItemList.add(
            BaseItem(
                item = Any(),
                viewType = ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
            )
        )

        this.sendNewBaseItemList(loadingItemList)
    }
}
