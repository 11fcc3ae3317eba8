/*
 * Turns a product-listing response into recycler items and then keeps that list current through
 * paging, filter tabs and related-product insertion. onReceiveAsyncDataResponse builds the first
 * list (optional top banner, title, tabs, then products or an empty screen) and sends it, then
 * reloads a tab if a pending code matched one. Later changes start from currentBaseItemList, copy
 * or cut it, add items through the add* builders and send the result again. isLoading and
 * isRelationLoading allow one product load and one related-product load at a time. nextPageURL,
 * wishRecomApiUrl and loadCount carry paging state between calls.
 */
package com.renlavel.on.retrofit.converter.converters.async

import android.content.res.Resources
import android.net.Uri
import androidx.annotation.ColorRes
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse.BannerData
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse.Brand
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse.Data
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse.FilterData
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse.RollingBanner
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.DividerEntity
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityBannerEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityBrandEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityFilterEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityItem
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityRelationTitleEntity as ProductInfinityRelationTitle
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import util.unboxBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.isSectionName
import app.injection.BaseItem
import injection.ViewHolderType

private const val GA_CREATIVE_NAME = "BTN_리프레시"

class ProductInfinityConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<ProductInfinityResponse>(moduleConvertParams = moduleConvertParams) {

    /**
     * Deep copy of the module's analysis JSON with a creative_name property added. It is rebuilt
     * on each response and passed to refreshCallback after filter changes and load-more, so the
     * module's own object is left unchanged.
     */
    private var gaModuleAnalysisJsonObj: JsonObject? = null

    /**
     * Set while a related-product request runs, so a second wish tap is ignored until that request
     * finishes.
     */
    private var isRelationLoading = false
    /**
     * Related-product endpoint from the latest response, empty when the response has none;
     * getRelationRequestUrl builds each query on top of it.
     */
    private var wishRecomApiUrl = ""

    override val classInfo: Class<ProductInfinityResponse> = ProductInfinityResponse::class.java

    /**
     * One shared load-more item. addProductView inserts this same instance and onLoadMore removes
     * it from its copied list, so every page reuses one object whose callback calls onLoadMore.
     */
    private val loadMoreBaseItem by lazy {
        BaseItem(
            LoadMoreItem(
                false,
                onLoadMore = { _, _ -> this@ProductInfinityConverter.onLoadMore() },
                resetConverterUUID = ::resetConverterUUID
            ),
            ViewHolderType.LOAD_MORE_VIEW_HOLDER.ordinal
        )
    }

    /**
     * Guards requestProductList so only one page or filter load runs. It is set at the start and
     * cleared after the new list is sent.
     */
    private var isLoading = false

    /**
     * Load-more pages fetched since the last reset. requestProductList increments it only for
     * load-more, while filter changes and each new response set it to 0; it decides the wish popup
     * and the refresh callback.
     */
    private var loadCount = 0

    /**
     * URL of the next page. The first response stores it as received; after each later load it is
     * rebuilt by setParameter with gaPseudoId appended.
     */
    private var nextPageURL = ""

    /**
     * Side and middle margins for the shop UI type. It is assigned near the start of
     * onReceiveAsyncDataResponse, before any item builder reads it; reading it earlier would
     * throw.
     */
    private lateinit var marginForUiType: Pair<Int, Int>

    override fun getRequestParamsMap(): Map<String, String> {
        // Sends the app instance id as gaPseudoId, or an empty string when there is no login
        // manager or id.
        val gaPseudoId = moduleConvertParams.loginManager?.getAppInstanceId2() ?: ""

        return mapOf(
            "gaPseudoId" to gaPseudoId
        )
    }

    /**
     * Appends gaPseudoId to each next-page URL returned by a later load, so paged requests carry
     * the same id that getRequestParamsMap sends.
     */
    private fun setParameter(url: String): String {
        return Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("gaPseudoId", moduleConvertParams.loginManager?.getAppInstanceId2())
            .build().toString()
    }

    /**
     * Builds the related-product query for one product on top of wishRecomApiUrl; a missing shop
     * number or inflow code is sent as an empty value.
     */
    private fun getRelationRequestUrl(productItem: RawProductItem): String {
        return Uri.parse(wishRecomApiUrl)
            .buildUpon()
            .appendQueryParameter("dshopNo", moduleConvertParams.userInfo.dshopNo ?: "")
            .appendQueryParameter("spdNo", productItem.spdNo)
            .appendQueryParameter("mallNo", mallNo)
            .appendQueryParameter("dpInfwCd", moduleConvertParams.userInfo.dpInfwCd ?: "")
            .appendQueryParameter("areaId", areaId)
            .build().toString()
    }

    /**
     * common gives side 0 and middle 4; fashion and any other type give 16 and 16.
     */
    private fun getMarginForUiType(): Pair<Int, Int> {
        return when (getShopUiType()) {
            "common" -> Pair(0, 4)
            "fashion" -> Pair(16, 16)
            else -> Pair(16, 16)
        }
    }

    /**
     * Falls back to "common" when the module has no shop UI type attribute, so every margin and
     * padding rule below treats a missing value as common.
     */
    private fun getShopUiType(): String {
        return moduleConvertParams.module.mdulAttr?.shopUiTypeValue ?: "common"
    }

    /**
     * Resets paging state first, then adds items in display order: top banner if enabled, title,
     * tabs if enabled and non-empty, then products or the empty screen when the product list is
     * null or empty.
     */
    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: ProductInfinityResponse,
    ) {
        enableImpression = moduleId.isSectionName()

        gaModuleAnalysisJsonObj = moduleConvertParams.module.moduleAnalysisJsonData?.deepCopy()?.apply {
            addProperty("creative_name", "BTN_리프레시")
        }

        // Collected locally and sent once, so the first screen reaches the list in a single
        // update.
        val baseItemList = mutableListOf<BaseItem>()
        nextPageURL = response.data?.nextPageURL ?: ""
        wishRecomApiUrl = response.data?.wishRecomApi ?: ""

        // A fresh response starts a new paging cycle, so the wish popup on index 1 can show again.
        loadCount = 0
        marginForUiType = getMarginForUiType()

        // 최상단 타이틀 배너 추가.
        if (moduleConvertParams.module.mdulAttr?.topBannerUseYn == "Y") {
            // The banner is added only when topBannerUseYn is exactly "Y".
            addTopImageView(
                newBaseItemList = baseItemList,
                isLogin = moduleConvertParams.loginManager?.getSessionState()?.isLogin.unboxBoolean(),
                imageUrl = response.data?.topBannerImg ?: "",
                imageLinkUrl = response.data?.topBannerImgLnkUrl ?: "",
                topBannerModuleAreaAnalysisJsonData = response.data?.topBannerModuleAreaAnalysisJsonData
            )
        }

        // 타이틀 추가.
        addTitleView(
            baseItemList,
            response.data?.title?.trim() ?: "",
            response.data?.toolTip?.trim() ?: "",
            response.data?.betaServiceFlag?.trim() ?: ""
        )

        // 필터 추가.
        val selectedFilterData = if (moduleConvertParams.module.mdulAttr?.tabUseYn == "Y") response.data?.tabList?.let {
            // Yields a tab only when a pending tab code matched one. A default first-tab selection
            // yields null, so no extra filter request follows.
            if (it.isNotEmpty()) {
                addFilterView(baseItemList, it)
            } else {
                null
            }
        } else null

        // 상품 리스트 추가. 만약 상품 리스트가 비어있으면 에러 스크린 표시.
        response.data?.dataList?.let { itemList ->
            if (itemList.isNotEmpty()) {
                // 아이템 추가.
                addProductView(
                    newItemList = baseItemList,
                    data = response.data
                )
            } else {
                // 빈 아이템 리스트일 때는 에러스크린 표시.
                addErrorScreen(baseItemList)
            }
        } ?: run {
            // null 이면 에러스크린 표시.
            addErrorScreen(baseItemList)
        }

        // Looked up in the list about to be sent, so onChangeFilterWithIndex can cut the list
        // right after the tab row; -1 when no tabs were added.
        val filterItemIndex = baseItemList.indexOfFirst { it.data is ProductInfinityFilterEntity }

        sendNewBaseItemList(baseItemList)

        // 선택된 필터의 상품 list 요청.
        if (selectedFilterData != null) {
            // Clears the pending tab code, so later rebuilds select the first tab instead of
            // jumping to this one again.
            moduleConvertParams.appLaunchState?.pendingText = null

            // Runs after the full list is sent: everything below the tab row is replaced by a load
            // of the selected tab's nextPageURL.
            onChangeFilterWithIndex(selectedFilterData, filterItemIndex)
        }
    }

    /**
     *
     * 최상단 이미지 배너 추가.
     *
     */
    private fun addTopImageView(
        newBaseItemList: MutableList<BaseItem>,
        isLogin: Boolean,
        imageUrl: String,
        imageLinkUrl: String,
        topBannerModuleAreaAnalysisJsonData: JsonObject?,
    ) {
        val productInfinityTopImageEntity = ProductInfinityTopImageEntity(
            isLogin,
            imageUrl,
            imageLinkUrl,
            topBannerModuleAreaAnalysisJsonData
        )

        setCommonHolderEntityField(productInfinityTopImageEntity)

        val baseItem = BaseItem(
            data = productInfinityTopImageEntity,
            viewType = ViewHolderType.PRODUCT_INFINITY_TOP_IMAGE_VIEW_HOLDER.ordinal
        )
        newBaseItemList.add(baseItem)
    }

    /**
     *
     * 타이틀 추가.
     *
     */
    private fun addTitleView(
        newBaseItemList: MutableList<BaseItem>,
        titleText: String,
        toolTipText: String,
        betaServiceFlag: String,
    ) {
        // The member name is substituted before splitting, so it can end up in either the main
        // title or the sub-title.
        val titleTextPair = splitText(changeUserName(titleText))

        val titleEntity = TitleEntity(
            moduleConvertParams.module,
            titleItem = CustomTitleItem(
                mainTitle = titleTextPair.first,
                subTitle = titleTextPair.second,
                landingUrl = toolTipText,
                flagText = betaServiceFlag
            )
        )
        setCommonHolderEntityField(titleEntity)
        titleEntity.viewType = "vt_product_infinity_title"

        // With no line break the sub-title holds the whole text, so only a blank title reaches the
        // empty-sub holder.
        if (titleEntity.titleItem.subTitle.isEmpty().not()) {
            newBaseItemList.add(
                BaseItem(titleEntity, ViewHolderType.COMPOSABLE_PRODUCT_INFINITY_TITLE_VIEW_HOLDER.ordinal)
            )
        } else {
            // 서브타이틀이 빈값일 때 사용하는 Empty viewHolder
            newBaseItemList.add(
                BaseItem(titleEntity, ViewHolderType.COMPOSABLE_PRODUCT_INFINITY_TITLE_EMPTY_SUB_VIEW_HOLDER.ordinal)
            )
        }
    }

    /**
     *
     * 타이틀의 $회원명$을 사용자 명으로 치환
     *
     */
    private fun changeUserName(title: String): String {
        var titleResult = title
        moduleConvertParams
            .loginManager
            ?.let {
                // The placeholder is replaced only for logged-in sessions; otherwise the raw token
                // stays, and a missing member name replaces it with an empty string.
                if (it.getSessionState()?.isLogin == true) {
                    titleResult = titleResult
                        .replace(
                            "\$회원명\$",
                            moduleConvertParams.loginManager?.memberName ?: ""
                        )
                }
            }
        return titleResult
    }

    /**
     *
     * 상품 탭 리스트 추가.
     *
     */
    private fun addFilterView(
        newItemList: MutableList<BaseItem>,
        filterList: List<FilterData>,
    ): FilterData? {
        var selectedFilterData: FilterData? = null

        if (filterList.isNotEmpty()) {
            // A tab code waiting to be opened; when present, it overrides the default first-tab
            // choice.
            val pendingText = moduleConvertParams.appLaunchState?.pendingText

            filterList.forEachIndexed { index, filterData ->
                setCommonHolderEntityField(filterData)
                // With a pending code, a tab is selected only if its code equals the code.
                // Duplicate codes select every match, while the last match is returned.
                if (pendingText.isNullOrEmpty().not()) {
                    val isSelected = filterData.code == pendingText
                    if (isSelected) {
                        selectedFilterData = filterData
                    }
                    filterData.isSelected = isSelected
                } else {
                    // 첫번째 아이템 selected
                    filterData.isSelected = index == 0
                }
            }

            if (pendingText.isNullOrEmpty().not() && selectedFilterData == null) {
                // 탭 리스트 중 pendingText 랑 일치하는 탭이 없을경우 첫번째 탭 선택.
                filterList.firstOrNull()?.isSelected = true
            }

            val productInfinityFilterEntity = ProductInfinityFilterEntity(filterList).apply {
                setCommonHolderEntityField(this)
                // Tab clicks go through onChangeFilter; a clicked value that is not FilterData is
                // ignored.
                this.callback = { (it as? ProductInfinityResponse.FilterData)?.let(::onChangeFilter) }
            }

            val baseItem = BaseItem(
                productInfinityFilterEntity,
                ViewHolderType.PRODUCT_INFINITY_FILTER_VIEW_HOLDER.ordinal,
            )
            newItemList.add(baseItem)
        }

        return selectedFilterData
    }

    /**
     *
     * 외부타이틀 텍스트 줄바꿈 정리용 함수
     *
     */
    private fun splitText(originText: String): Pair<String, String> {
        // Split with limit 2 cuts only at the first line break, e.g. "A\nB\nC" gives main "A" and
        // sub "B\nC". Without a break the main title is empty and the sub-title is the trimmed
        // original text.
        val delimiters = arrayOf("\n")
        val result = originText.split(*delimiters, limit = 2)
        return Pair(
            result.takeIf { it.size == 2 }?.get(0)?.trim() ?: "",
            (result.takeIf { it.size == 2 }?.get(1) ?: originText).trim()
        )
    }

    /**
     *
     * 상품 리스트 추가.
     * 짝수 개의 아이템만 사용하며, 리스트의 70% 지점에 더보기 아이템을 삽입.
     *
     */
    private fun addProductView(
        newItemList: MutableList<BaseItem>,
        data: Data?,
    ) {
        // Example with 11 entries: the odd last entry is dropped, indexes 0-9 are used, and the
        // load-more item goes before index (11*0.7=7.7→7)/2*2 = 6. A single entry gives an empty
        // range, so nothing is added. Each entry adds at most one item: its product if present,
        // else the first non-null of brand, image banner, rolling banner and button banner. An
        // entry with none of these adds nothing.
        data?.dataList?.takeIf { it.isNotEmpty() }
            ?.let { dataList ->
                dataList.subList(0, (dataList.size / 2) * 2).forEachIndexed { index, indexData ->
                    if (index == (dataList.size * 0.7).toInt() / 2 * 2) {
                        loadMoreBaseItem.apply {
                            (indexData as? ModuleHolderEntity)?.needUpdate = true
                        }.run {
                            newItemList.add(
                                this
                            )
                        }
                    }
                    // showWishPopup is true only for index 1 on the first page of a cycle, because
                    // load-more pages increment loadCount before this runs.
                    indexData.product?.let { product ->
                        // product 가 null 아닌경우 ProductInfinityItem 으로 간주하고 추가.
                        addInfinityItemView(
                            newItemList = newItemList,
                            productData = product,
                            infinityWishRecomDispYn = data.infinityWishRecomDispYn,
                            itemLocation = index % 2 == 0,
                            showWishPopup = loadCount == 0 && index == 1,
                            itemIndex = index
                        )
                    } ?: run {
                        // 그 외 아이템
                        when {
                            indexData.brand != null -> {
                                addInfinityBrandView(
                                    newItemList = newItemList,
                                    brandData = indexData.brand,
                                    itemIndex = index
                                )
                            }

                            indexData.imageBanner != null -> {
                                addImageBannerView(
                                    newItemList = newItemList,
                                    imageBannerData = indexData.imageBanner,
                                    itemIndex = index
                                )
                            }

                            indexData.rollingBanner != null -> {
                                addRollingBannerView(
                                    newItemList = newItemList,
                                    rollingBannerData = indexData.rollingBanner,
                                    itemIndex = index
                                )
                            }

                            indexData.buttonBanner != null -> {
                                addButtonBannerView(
                                    newItemList = newItemList,
                                    buttonBannerData = indexData.buttonBanner,
                                    itemIndex = index
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     *
     * ProductData 추가
     *
     */
    private fun addInfinityItemView(
        newItemList: MutableList<BaseItem>,
        productData: RawProductItem?,
        infinityWishRecomDispYn: String?,
        itemLocation: Boolean,
        showWishPopup: Boolean,
        itemIndex: Int,
    ) {
        // Each item uses size 3 and margins from marginForUiType. Top margin is 16 for the first
        // two indexes or a non-common shop, else 12; bottom margin is 12 for common, else 16.
        // Example: common shop, index 4 gives top 12, bottom 12, side 0, middle 4.
        productData?.let {
            it.showWishButton = true
            setCommonHolderEntityField(it)
            val productInfinityItemEntity =
                ProductInfinityItem(it).apply {
                    setCommonHolderEntityField(this)
                    // Tapping the item's wish action asks for related products to be inserted
                    // below its row.
                    onClick = { it?.let(::requestRecommendProductList) }
                    label = infinityWishRecomDispYn
                    // Even indexes are left; getRelationItemInsertIndex reads this to find where
                    // the row ends.
                    this.isItemLocation = if (itemLocation) "left" else "right"
                    enabled = showWishPopup
                    category = getShopUiType()
                }

            val baseItem = BaseItem(
                productInfinityItemEntity,
                ViewHolderType.PRODUCT_INFINITY_ITEM_VIEW_HOLDER.ordinal,
                size = 3,
                sideMargin = marginForUiType.first,
                middleMargin = marginForUiType.second,
                topMargin = if (itemIndex == 0 || itemIndex == 1 || getShopUiType() != "common") 16 else 12,
                bottomMargin = if (getShopUiType() == "common") 12 else 16
            )
            newItemList.add(baseItem)
        }
    }

    /**
     *
     * 브랜드 추가
     *
     */
    private fun addInfinityBrandView(
        newItemList: MutableList<BaseItem>,
        brandData: Brand?,
        itemIndex: Int,
    ) {
        // Sets common fields on each brand result as well as on the wrapper, and uses the same
        // size and margin rules as product items.
        brandData?.let {
            it.result?.forEach { result ->
                setCommonHolderEntityField(result)
            }
            val productInfinityBrandEntity = ProductInfinityBrandEntity(it).apply {
                setCommonHolderEntityField(this)
                shopUiType = getShopUiType()
            }
            val baseItem = BaseItem(
                productInfinityBrandEntity,
                ViewHolderType.PRODUCT_INFINITY_BRAND_VIEW_HOLDER.ordinal,
                size = 3,
                sideMargin = marginForUiType.first,
                middleMargin = marginForUiType.second,
                topMargin = if (itemIndex == 0 || itemIndex == 1 || getShopUiType() != "common") 16 else 12,
                bottomMargin = if (getShopUiType() == "common") 12 else 16
            )
            newItemList.add(baseItem)
        }
    }

    /**
     *
     * 이미지 배너 추가
     *
     */
    private fun addImageBannerView(
        newItemList: MutableList<BaseItem>,
        imageBannerData: BannerData?,
        itemIndex: Int,
    ) {
        imageBannerData?.let {
            val productInfinityBannerEntity = ProductInfinityBannerEntity(bannerData = it).apply {
                setCommonHolderEntityField(this)
            }
            val baseItem = BaseItem(
                productInfinityBannerEntity,
                ViewHolderType.PRODUCT_INFINITY_IMAGE_BANNER_VIEW_HOLDER.ordinal,
                size = 3,
                sideMargin = marginForUiType.first,
                middleMargin = marginForUiType.second,
                topMargin = if (itemIndex == 0 || itemIndex == 1 || getShopUiType() != "common") 16 else 12,
                bottomMargin = if (getShopUiType() == "common") 12 else 16
            )
            newItemList.add(baseItem)
        }
    }

    /**
     *
     * 롤링 배너 추가
     *
     */
    private fun addRollingBannerView(
        newItemList: MutableList<BaseItem>,
        rollingBannerData: RollingBanner?,
        itemIndex: Int,
    ) {
        rollingBannerData?.let {
            // Null banners are dropped. A missing result list adds no item, while an empty one
            // still adds a rolling banner with no entries.
            val bannerList = it.result?.filterNotNull()

            if (bannerList != null) {
                val productInfinityBannerEntity = ProductInfinityBannerEntity(
                    bannerListData = bannerList,
                    rollingBannerJsonData = it.moduleAreaAnalysisJsonData
                ).apply {
                    setCommonHolderEntityField(this)
                }

                val baseItem = BaseItem(
                    productInfinityBannerEntity,
                    ViewHolderType.PRODUCT_INFINITY_ROLLING_BANNER_VIEW_HOLDER.ordinal,
                    size = 3,
                    sideMargin = marginForUiType.first,
                    middleMargin = marginForUiType.second,
                    topMargin = if (itemIndex == 0 || itemIndex == 1 || getShopUiType() != "common") 16 else 12,
                    bottomMargin = if (getShopUiType() == "common") 12 else 16
                )

                newItemList.add(baseItem)
            }
        }
    }

    /**
     *
     * 버튼 배너 추가
     *
     */
    private fun addButtonBannerView(
        newItemList: MutableList<BaseItem>,
        buttonBannerData: BannerData?,
        itemIndex: Int,
    ) {
        buttonBannerData?.let {
            val productInfinityBannerEntity = ProductInfinityBannerEntity(bannerData = it).apply {
                setCommonHolderEntityField(this)
            }

            val baseItem = BaseItem(
                productInfinityBannerEntity,
                ViewHolderType.PRODUCT_INFINITY_BUTTON_BANNER_VIEW_HOLDER.ordinal,
                size = 3,
                sideMargin = marginForUiType.first,
                middleMargin = marginForUiType.second,
                topMargin = if (itemIndex == 0 || itemIndex == 1 || getShopUiType() != "common") 16 else 12,
                bottomMargin = if (getShopUiType() == "common") 12 else 16
            )

            newItemList.add(baseItem)
        }
    }

    /**
     *
     * 검색 결과 없음 템플릿 추가
     *
     */
    private fun addErrorScreen(newItemList: MutableList<BaseItem>) {
        // 8(상단)~32(하단)
        addMarginView(newItemList, 8)

        val productInfinityEmptyEntity = ModuleHolderEntity().apply {
            setCommonHolderEntityField(this)
        }
        val productInfinityEmptyBaseItem = BaseItem(
            productInfinityEmptyEntity,
            ViewHolderType.PRODUCT_INFINITY_EMPTY_VIEW_HOLDER.ordinal
        )

        newItemList.add(productInfinityEmptyBaseItem)

        addMarginView(newItemList, 32)
    }

    /**
     *
     * 상품 탭 필터 변경됐을 때 콜백 메서드
     * filterData : 클릭된 필터
     *
     */
    private fun onChangeFilter(filterData: FilterData) {
        // The tab row is looked up at click time, since inserted related products can move it; the
        // index stays -1 when there is no tab row.
        var filterIndex = -1
        for (i in 0 until currentBaseItemList.size) {
            if (currentBaseItemList[i].data is ProductInfinityFilterEntity) {
                filterIndex = i
                break
            }
        }
        onChangeFilterWithIndex(filterData, filterIndex)
    }

    private fun onChangeFilterWithIndex(filterData: FilterData, filterIndex: Int) {
        // Keeps everything up to and including the tab row; e.g. tabs at 3 keep items 0-3. With no
        // tab row the whole list is kept and the new products are appended after it.
        val filteredPosition = if (filterIndex >= 0) filterIndex + 1 else currentBaseItemList.size

        // toMutableList copies the slice, so the additions below do not touch currentBaseItemList.
        val baseItemList = currentBaseItemList.subList(0, filteredPosition).toMutableList()
        safetyCoroutineScope.launch {
            loadCount = 0
            // Signals a filter refresh with false before the reload, unlike onLoadMore, which
            // passes true.
            moduleConvertParams.refreshCallback?.invoke(false, gaModuleAnalysisJsonObj)
            // A tab without nextPageURL only triggers the callback; the list is not reloaded or
            // resent.
            filterData.nextPageURL?.let { nextPageURL ->
                requestProductList(
                    loadUrl = nextPageURL,
                    newBaseItemList = baseItemList,
                    isFilterChanged = true
                )
            }
        }
    }

    /**
     *
     * 인피니티 아이템 리스트 lazy column 타고 더보기 요청 클로저
     *
     */
    private fun onLoadMore() {
        // Skipped while a page or filter load runs or while the list is empty, so repeated scroll
        // triggers don't stack requests.
        if (!isLoading && currentBaseItemList.isNotEmpty()) {
            val baseItemList = ArrayList(currentBaseItemList) // 새 변수에 복사.
            // Removes the shared load-more item so that it can be placed again at the 70% point of
            // the next page.
            if (baseItemList.contains(loadMoreBaseItem)) {
                baseItemList.remove(loadMoreBaseItem)
            }
            // A temporary loading row is shown at the end. The request below starts from the list
            // without it, so the row disappears once the new list is sent.
            baseItemList.add(
                BaseItem(
                    Any(),
                    ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
                )
            )
            sendNewBaseItemList(baseItemList)

            safetyCoroutineScope.launch {
                // nextPageURL is read when the coroutine runs, and the page is appended to a copy
                // of the list without the trailing loading row.
                requestProductList(
                    nextPageURL,
                    ArrayList(baseItemList.subList(0, baseItemList.size - 1)),
                    false
                )

                // Once requestProductList gets past its guard, loadCount is at least 1. So with
                // refresh enabled, each load-more ends by resetting it and calling refreshCallback
                // with true.
                if (moduleConvertParams.module.mdulAttr?.refreshButtonDispYn == "Y") {
                    if (loadCount > 0) {
                        loadCount = 0
                        moduleConvertParams.refreshCallback?.invoke(true, gaModuleAnalysisJsonObj)
                    }
                }
            }
        }
    }

    /**
     *
     * onLoadMore, onChangeFilter 에서 사용되는 메서드.
     * 추가로 로드한 상품 리스트를 list에 이어붙인다.
     * isFilterChanged : 탭 필터 클릭에 의해 리스트 요청했을 경우
     *
     */
    private suspend fun requestProductList(
        loadUrl: String,
        newBaseItemList: MutableList<BaseItem>,
        isFilterChanged: Boolean = false,
    ) {
        // A second call while a load runs returns at once without sending anything.
        if (isLoading) return
        isLoading = true

        // 필터 변경이 아닌 더보기 로드일 때 로드 횟수 증가
        if (isFilterChanged.not()) {
            loadCount++
        }

        // Runs fetchWithFallback on the IO dispatcher. A null result leaves data null, which
        // empties wishRecomApiUrl and makes addProductView add nothing, so the list is resent
        // without new products.
        val data = withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository?.fetchWithFallback(loadUrl, classInfo)
        }

        nextPageURL = setParameter(data?.data?.nextPageURL ?: "")
        wishRecomApiUrl = data?.data?.wishRecomApi ?: ""

        // 필터 변경의 경우 converter UUID 초기화
        if (isFilterChanged) {
            // Only filter loads reset the converter UUID. Below, an explicitly empty list on a
            // filter load shows the empty screen, while a null list or an empty load-more page
            // adds nothing.
            resetConverterUUID()
        }

        // 상품 로드
        if (isFilterChanged && data?.data?.dataList?.isEmpty() == true) {
            // 탭 클릭해서 가져온 아이템 리스트가 비어있을 때는 에러스크린 표시.
            addErrorScreen(newBaseItemList)
        } else {
            // 다른 경우에는 아이템 추가.
            addProductView(
                newItemList = newBaseItemList,
                data = data?.data
            )
        }
        sendNewBaseItemList(newBaseItemList)
        // isLoading is cleared only here, after the new list is sent.
        isLoading = false
    }

    /**
     *
     * 찜아이콘 누를 때마다 타이밍에 연관 상품 리스트 추가 요청
     *
     */
    private fun requestRecommendProductList(productItem: RawProductItem) {
        safetyCoroutineScope.launch {
            requestRelationProductList(
                productItem = productItem
            )
        }
    }

    /**
     *
     * 찜아이콘 누를 때마다 타이밍에 연관 상품 리스트 추가
     *
     */
    private suspend fun requestRelationProductList(productItem: RawProductItem) {
        // 이미 연관상품을 요청한 아이템이면 리턴
        if (productItem.isRequestRecommendProductList) return
        // 중복 로드 방지를 위한 로딩 플래그
        if (isRelationLoading) return

        isRelationLoading = true

        // 1. 연관상품 요청
        val loadUrl = getRelationRequestUrl(productItem)

        // Fetched on IO like product pages. The insert position is computed afterwards on a fresh
        // copy of currentBaseItemList, so rows that changed during the wait are taken into
        // account.
        val data: ProductInfinityRelationResponse? = withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository?.fetchWithFallback(loadUrl, ProductInfinityRelationResponse::class.java)
        }

        // 2. 기존 리스트 추출
        val currentItemList = ArrayList(currentBaseItemList)

        // 3. 변경된 리스트 추출
        val newRelationBaseItems = mutableListOf<BaseItem>()
        val insertedIndex = getRelationItemInsertIndex(currentItemList, productItem)

        // The product is marked as requested once any data arrives. This holds even when nothing
        // is inserted, because the product is no longer in the list or fewer than two related
        // items came back.
        data?.data?.let { relationData ->
            // 연관상품 요청 완료 표시
            productItem.isRequestRecommendProductList = true

            if (insertedIndex == -1) return@let
            // 연관상품 목록이 1개 이하면 리턴
            if ((relationData.dataList?.size ?: 0) <= 1) return@let
            // 4. 연관상품 목록 추가
            val nextItem = currentItemList.getOrNull(insertedIndex)
            // -- 4-1. 삽입 위치의 아이템이 마진인지 체크.
            val needSmartRemoveMargin = nextItem?.viewType ==
                ViewHolderType.MARGIN_VIEW_HOLDER.ordinal
            // When the row after the pair is already a margin, it is removed and the block's own
            // gray margin ends it. Otherwise the block also gets a closing divider and margin, so
            // both cases end with one margin.
            if (needSmartRemoveMargin) {
                // -- 4-2. 기존 마진 삭제
                currentItemList.removeAt(insertedIndex)
            }
            // -- 4-3. 상단 마진, 디바이더, 추천 상품 타이틀뷰 추가
            addRelationMarginView(
                newItemList = newRelationBaseItems
            )
            addDividerView(
                newItemList = newRelationBaseItems
            )
            addRelationTitleView(
                newItemList = newRelationBaseItems,
                data = relationData
            )
            // -- 4-4. 연관상품 뷰 추가
            addRelationProductView(
                newItemList = newRelationBaseItems,
                response = data
            )
            // -- 4-5. 마지막 하단 마진뷰 추가
            addRelationMarginView(
                newItemList = newRelationBaseItems,
                color = R.color.lightgray5
            )
            // -- 4-6. 기존 마진을 삭제하지 않았으면 디바이더와 마진 뷰 추가
            if (needSmartRemoveMargin.not()) {
                addDividerView(
                    newItemList = newRelationBaseItems
                )
                addRelationMarginView(
                    newItemList = newRelationBaseItems
                )
            }
        }

        // 연관상품 아이템 삽입
        if (insertedIndex != -1) {
            // Without data, newRelationBaseItems is empty and the list is resent unchanged.
            currentItemList.addAll(insertedIndex, newRelationBaseItems)
        }

        isRelationLoading = false
        sendNewBaseItemList(currentItemList)
    }

    /**
     * Matches by identity against the RawProductItem held by each ProductInfinityItem. Example: a
     * left item at 5 has its pair at 6, so the block goes at 7; a right item at 6 also gives 7.
     * Returns -1 when the product is not in the list.
     */
    private fun getRelationItemInsertIndex(baseItemList: List<BaseItem>, productItem: RawProductItem): Int {
        // 1. 아이템을 찾아야 함.
        for ((index, item) in baseItemList.withIndex()) {
            val itemData = item.data as? ProductInfinityItem
            if (itemData != null) {
                if (productItem === itemData.item) {
                    // 2. 오른쪽 아이템이면 바로 다음, 왼쪽 아이템이면 짝 아이템 다음 위치.
                    val relationInsertIndex = if (itemData.isItemLocation == "right") {
                        index + 1
                    } else {
                        index + 2
                    }
                    return relationInsertIndex
                }
            }
        }
        return -1
    }

    /**
     *
     * view type divider 삽입 메서드
     *
     */
    private fun addDividerView(newItemList: MutableList<BaseItem>) {
        newItemList.add(
            BaseItem(
                DividerEntity(
                    height = 1,
                    backgroundColor = R.color.lightgray3,
                    startMargin = 0,
                    endMargin = 0,
                    rootBackgroundColor = R.color.lightgray5
                ),
                ViewHolderType.DIVIDER_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
     *
     * 연관 상품 등록 시 최상단 마진 삽입
     *
     */
    private fun addRelationMarginView(
        newItemList: MutableList<BaseItem>,
        @ColorRes color: Int? = 0,
    ) {
        // Height is 20 for common shops and 16 otherwise; the color defaults to 0, and a null
        // color also becomes 0.
        newItemList.add(
            BaseItem(
                MarginEntity(
                    if (getShopUiType() == "common") 20 else 16,
                    color ?: 0
                ),
                ViewHolderType.MARGIN_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
     *
     * 연관 상품 등록 상/하단 타이틀 삽입
     *
     */
    private fun addRelationTitleView(
        newItemList: MutableList<BaseItem>,
        data: ProductInfinityRelationResponse.Data,
    ) {
        newItemList.add(
            BaseItem(
                ProductInfinityRelationTitle(
                    data.title, data.wishProduct?.imgFullUrl
                ),
                ViewHolderType.PRODUCT_INFINITY_RELATION_TITLE_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
     *
     * 연관상품 리스트 삽입
     *
     */
    private fun addRelationProductView(
        newItemList: MutableList<BaseItem>,
        response: ProductInfinityRelationResponse,
    ) {
        // Each related product becomes a row item whose padding is computed in pixels from the
        // system display density, instead of using BaseItem margins.
        response.data?.let { data ->
            data.dataList?.forEachIndexed { index, item ->
                val product = item.apply {
                    showWishButton = true
                    setCommonHolderEntityField(this)
                }
                product.let {
                    // Related rows reuse the wish callback, so tapping one can insert a further
                    // block below it.
                    val entity = ProductInfinityItem(it).apply {
                        setCommonHolderEntityField(this)
                        onClick = { it?.let(::requestRecommendProductList) }
                        label = data.infinityWishRecomDispYn
                        this.isItemLocation = if (index % 2 == 0) "left" else "right"
                        category = getShopUiType()
                    }

                    // Example at density 2 for a common shop: index 0 gets top 44 and bottom 24,
                    // with left 0 and right 4 as a left item. Index 3 gets top 24, left 4 and
                    // right 0.
                    val remainder = if (index == 0 || index == 1) 22 else if (entity.category == "common") 12 else 16
                    // toInt truncates, so fractional densities round the pixel values down.
                    val topPadding = (remainder * Resources.getSystem().displayMetrics.density).toInt()
                    val bottomPadding =
                        ((if (entity.category == "common") 12 else 16) * Resources.getSystem().displayMetrics.density).toInt()
                    val leftPadding =
                        if (entity.isItemLocation == "left") {
                            if (entity.category == "common") 0 else (16 * Resources.getSystem().displayMetrics.density).toInt()
                        } else {
                            ((if (entity.category == "common") 2 else 8) * Resources.getSystem().displayMetrics.density).toInt()
                        }
                    val rightPadding =
                        if (entity.isItemLocation == "right") {
                            if (entity.category == "common") 0 else (16 * Resources.getSystem().displayMetrics.density).toInt()
                        } else {
                            ((if (entity.category == "common") 2 else 8) * Resources.getSystem().displayMetrics.density).toInt()
                        }

                    entity.padding = ProductInfinityItemEntity.ItemPadding(
                        topPadding, bottomPadding, leftPadding, rightPadding
                    )

                    newItemList.add(
                        BaseItem(
                            entity,
                            ViewHolderType.PRODUCT_INFINITY_RELATION_ITEM_VIEW_HOLDER.ordinal,
                            size = 3
                        )
                    )
                }
            }
        }
    }
}
