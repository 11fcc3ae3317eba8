/*
 * Builds the rows of a search module made of a category selector, a price filter and a product
 * grid, fetched from three endpoints in sequence. createBaseItemList shows a loading row, resets
 * the selections and starts requestAsyncModuleData. That method fetches on the IO dispatcher,
 * stores each parsed response in its field, then turns the stored responses into BaseItem rows and
 * sends them as a new list. The category and price rows receive callbacks that record the tapped
 * index, set currentType and rerun the request, so only the stages after the change are fetched
 * again. The product rows end with a spacer and, when flagged, a more button whose popup
 * parameters come from the current selections.
 */
package com.renlavel.on.retrofit.converter.converters

import android.net.Uri
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.AllViewParamsEntity
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import server.ServerUrlProvider as ServerConfig
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Log2
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.unboxInt

/**
 * The type argument is the category response; the price and product responses are fetched
 * separately into their own fields.
 */
class DSearch15ModuleConverter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<DSearch15ResponseCategory>(moduleConvertParams) {

    /**
     * Class object of the category response type, matching the type argument given to the base
     * class.
     */
    override val classInfo = DSearch15ResponseCategory::class.java

    /**
     * Picks how far requestAsyncModuleData refetches: API_ALL runs category, price and product;
     * API_PRICE_PRODUCT skips category; API_PRODUCT fetches only products.
     */
    enum class ReqeustType { API_ALL, API_PRICE_PRODUCT, API_PRODUCT }

    /**
     * Set by createBaseItemList and by the two selection callbacks right before each
     * requestAsyncModuleData call.
     */
    private var currentType: ReqeustType = ReqeustType.API_ALL

    /**
     * Last parsed responses. A fetch that returns null leaves the earlier value in place, and the
     * row builders read these fields, so stages that were not refetched are rebuilt from them.
     */
    private var categoryEntity: DSearch15ResponseCategory? = null
    private var priceEntity: DSearch15ResponsePrice? = null
    private var productEntity: DSearch15ResponseProduct? = null

    /**
     * Positions into cateList and filterList. Every lookup uses getOrNull, so an index past the
     * end yields empty strings or nulls rather than an exception.
     */
    private var categorySelectIndex = 0
    private var priceFilterSelectIndex = 0
    /**
     * Relative paths appended to ServerConfig.baseUrl; the price request adds its query by string
     * concatenation after the trailing question mark.
     */
    private var priceUrl = "/display/o/v1/searchApi/seltPriceFilterList?"
    private var productUrl = "/display/o/v1/searchApi/seltDSearch15ProductList?"

    /**
     * Adds one more-button row labelled with the selected category's dshopNm. The row carries the
     * popup parameters from makeAllViewParams and the given link, which may be null.
     */
    private fun addMoreViewButton(responseBaseItemList: MutableList<BaseItem>, moreViewUrl: String?) {
        val allViewParamsEntity = makeAllViewParams()
        val categoryItem = categoryEntity?.categoryData?.cateList?.getOrNull(categorySelectIndex)

        // 선택된 분류명 + " 더보기" 문구 표시
        val prefixBold = categoryItem?.dshopNm.orEmpty()
        val prefixBoldText = "${prefixBold} 더보기"

        MoreBtnViewEntity(
            prefix = prefixBoldText,
            boldText = prefixBold,
            allViewParamsEntity = allViewParamsEntity,
            linkUrl = moreViewUrl
        ).let {
            setCommonHolderEntityField(it)

            responseBaseItemList.add(
                BaseItem(
                    modelData = it,
                    viewHolderType = ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * Builds the parameters for the popup opened by the more button, from the current category and
     * price selections and the product response's popup title and bold text.
     */
    private fun makeAllViewParams(): AllViewParamsEntity {
        val pcTitle = productEntity?.productData?.popupTitle.orEmpty() // {category}, {price} 자리표시자를 포함한 제목
        val boldText = productEntity?.productData?.popupBoldText.orEmpty()

        // 전체 필터를 선택한 경우 {price}는 빈 문자열로 치환
        val categoryName = categoryEntity?.categoryData?.cateList?.getOrNull(categorySelectIndex)?.dshopNm.orEmpty()
        val priceForTitle = priceEntity?.priceData?.filterList?.getOrNull(priceFilterSelectIndex)?.prcTxt.orEmpty()

        // {price}는 가격 문구 뒤에 공백을 붙여 치환
        val titleNoCategory = pcTitle.replace("{category}", categoryName)

        // For a popupTitle of "{category} {price}items", category "Shoes" and prcTxt "Under 10",
        // the title is "Shoes Under 10 items"; when prcTxt is "전체" the placeholder is dropped,
        // giving "Shoes items".
        val title = if (priceForTitle != "전체") titleNoCategory.replace("{price}", "$priceForTitle ")
        else {
            titleNoCategory.replace("{price}", "")
        }

        val themeCateList = categoryEntity?.categoryData?.cateList?.getOrNull(categorySelectIndex)?.themeCateList.orEmpty()
        val dshopNo = categoryEntity?.categoryData?.cateList?.getOrNull(categorySelectIndex)?.dshopNo.orEmpty()

        val prcStrtVal = priceEntity?.priceData?.filterList?.getOrNull(priceFilterSelectIndex)?.prcStrtVal
        val prcEndVal = priceEntity?.priceData?.filterList?.getOrNull(priceFilterSelectIndex)?.prcEndVal

        // Same query as requestDummyProductModuleData except that popupYn is Y;
        // appendQueryParameter encodes each value.
        val url = Uri.parse(ServerConfig.baseUrl + productUrl)
            .buildUpon()
            .appendQueryParameter("mallNo", mallNo)
            .appendQueryParameter("themeCateList", themeCateList)
            .appendQueryParameter("dshopNo", dshopNo)
            .appendQueryParameter("prcStrtVal", prcStrtVal.toString())
            .appendQueryParameter("prcEndVal", prcEndVal.toString())
            .appendQueryParameter("popupYn", "Y")
            .appendQueryParameter("areaId", moduleConvertParams.module.areaId)
            .appendQueryParameter("dpInfwCd", moduleConvertParams.userInfo?.dpInfwCd ?: "")
            .build().toString()

        return AllViewParamsEntity(
            moduleID = categoryEntity?.moduleId,
            mallNo = mallNo,
            title = title,
            boldText = boldText,
            linkUrl = url
        )
    }

    /**
     * Restores both endpoint paths to the values the fields start with; createBaseItemList calls
     * it before each full reload.
     */
    private fun makeRequestUrl() {
        this.priceUrl = "/display/o/v1/searchApi/seltPriceFilterList?"
        this.productUrl = "/display/o/v1/searchApi/seltDSearch15ProductList?"
    }

    /**
     * Fetches the category response from getAsyncRequestUrl() and marks its first category as
     * selected. This matches the categorySelectIndex of 0 that createBaseItemList sets before
     * taking the API_ALL path.
     */
    private suspend fun requestDummyCategoryModuleData() {
        withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository?.let {
                val dataModel = it.fetchParsedObject(getAsyncRequestUrl(), DSearch15ResponseCategory::class.java)
                dataModel?.let { model ->
                    setCommonHolderEntityField(model)
                    model.categoryData?.cateList?.getOrNull(0)?.isCategorySelect = true
                    this@DSearch15ModuleConverter.categoryEntity = model
                }
            }
        }
    }

    /**
     * Needs categoryEntity already stored, since dshopNo comes from the category at selectIndex;
     * with no category stored, the dshopNo parameter is empty.
     */
    private suspend fun requestDummyPriceModuleData(selectIndex: Int = 0) {
        val dshopNo = categoryEntity?.categoryData?.cateList?.getOrNull(selectIndex)?.dshopNo.orEmpty()

        val installUrl =
            ServerConfig.baseUrl + priceUrl + "mallNo=${mallNo}&dshopNo=${dshopNo}"

        withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository?.let {
                val dataModel = it.fetchParsed(installUrl, DSearch15ResponsePrice::class.java)
                dataModel?.let { model ->
                    setCommonHolderEntityField(model)
                    // The first filter is marked selected because requestPriceAndProductData
                    // resets priceFilterSelectIndex to 0 before this runs.
                    model.priceData?.filterList?.getOrNull(0)?.isPriceSelect = true
                    this@DSearch15ModuleConverter.priceEntity = model
                }
            }
        }
    }

    /**
     * Reads both stored responses for the selected category and price filter, so it has to run
     * after the category and price fetches of the same pass.
     */
    private suspend fun requestDummyProductModuleData(cateSelectIndex: Int = 0, priceSelectIndex: Int = 0) {
        val themeCateList = categoryEntity?.categoryData?.cateList?.getOrNull(cateSelectIndex)?.themeCateList.orEmpty()
        val dshopNo = categoryEntity?.categoryData?.cateList?.getOrNull(cateSelectIndex)?.dshopNo.orEmpty()

        val prcStrtVal = priceEntity?.priceData?.filterList?.getOrNull(priceSelectIndex)?.prcStrtVal
        val prcEndVal = priceEntity?.priceData?.filterList?.getOrNull(priceSelectIndex)?.prcEndVal

        val url = Uri.parse(ServerConfig.baseUrl + productUrl)
            .buildUpon()
            .appendQueryParameter("mallNo", mallNo)
            .appendQueryParameter("themeCateList", themeCateList)
            .appendQueryParameter("dshopNo", dshopNo)
            .appendQueryParameter("prcStrtVal", prcStrtVal.toString())
            .appendQueryParameter("prcEndVal", prcEndVal.toString())
            .appendQueryParameter("popupYn", "N")
            .appendQueryParameter("areaId", moduleConvertParams.module.areaId)
            .appendQueryParameter("dpInfwCd", moduleConvertParams.userInfo?.dpInfwCd.orEmpty())
            .build().toString()

        withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository?.let {
                // The product response is stored as it is; setDataProductItemList applies
                // setCommonHolderEntityField to each product when the rows are built.
                val dataModel = it.fetchParsed(url, DSearch15ResponseProduct::class.java)
                dataModel?.let { model ->
                    this@DSearch15ModuleConverter.productEntity = model
                }
            }
        }
    }

    /**
     * Callback for the category row. A new category resets the price filter to its first entry and
     * refetches both price and product, because the price request takes its dshopNo from the
     * selected category.
     */
    private fun requestPriceAndProductData(selectIndex: Int) {
        this.categorySelectIndex = selectIndex
        this.priceFilterSelectIndex = 0 // 신규 카테고리를 선택했으니 초기화 해줌

        this.currentType = ReqeustType.API_PRICE_PRODUCT
        requestAsyncModuleData()
    }

    /**
     * Callback for the price row. Only the product request reads the filter, so only products are
     * refetched, and categorySelectIndex is kept.
     */
    private fun requestProductData(selectIndex: Int) {
        this.priceFilterSelectIndex = selectIndex
        this.currentType = ReqeustType.API_PRODUCT
        requestAsyncModuleData()
    }

    /**
     * Adds the category row with the whole categoryEntity as its model, and hands the row the
     * category callback through requestDSearch15PriceProductData.
     */
    private fun setDataCategoryItemList(responseBaseItemList: MutableList<BaseItem>) {
        categoryEntity?.categoryData?.let {
            if (it.dpYn != "Y" && it.cateList.isNullOrEmpty()) {
                return@let
            }
            it.requestDSearch15PriceProductData = ::requestPriceAndProductData

            responseBaseItemList.add(
                BaseItem(
                    modelData = categoryEntity,
                    viewHolderType = ViewHolderType.D_SEARCH_15_PRESENT_CATEGORY.ordinal
                )
            )
        }
    }

    /**
     * Adds the price row and wires requestProductData into it; with no stored price data, no row
     * is added.
     */
    private fun setDataPriceItemList(responseBaseItemList: MutableList<BaseItem>) {
        priceEntity?.priceData?.let {
            it.requestDSearch15ProductData = ::requestProductData

            responseBaseItemList.add(
                BaseItem(
                    modelData = priceEntity,
                    viewHolderType = ViewHolderType.D_SEARCH_15_PRESENT_PRICE.ordinal
                )
            )
        }
    }

    /**
     * Adds one half-width product row per product, then a spacer row, then an optional more
     * button. A null or empty list gives a single empty-state row instead.
     */
    private fun setDataProductItemList(responseBaseItemList: MutableList<BaseItem>) {
        productEntity?.productData?.pdList?.takeIf { it.isNotEmpty() }?.let {
            val productSize = it.size.unboxInt()
            it.forEachIndexed { index, productModel ->
                setCommonHolderEntityField(productModel)
                // Rank labels are zero-padded to two digits: index 0 gives "01", index 9 gives
                // "10", and index 99 gives "100".
                productModel.dispRnk = "%02d".format(index + 1)

                ProductEntity(
                    moduleConvertParams.module,
                    productModel
                ).also {
                    setCommonHolderEntityField(it)
                    // Every product entity gets the same moduleItemSize, the total number of
                    // products in the list.
                    it.moduleItemSize = productSize
                }.let { entity ->

                    responseBaseItemList.add(
                        BaseItem(
                            modelData = entity,
                            viewHolderType = ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                            spanSize = 3,
                            sideMargin = 16,
                            middleMargin = 16
                        )
                    )
                }
            }

            responseBaseItemList.add(
                BaseItem(
                    modelData = Any(),
                    viewHolderType = ViewHolderType.EMPTY_VIEW_HOLDER.ordinal
                )
            )

            // seeMoreYn is compared ignoring case, so "y" also shows the button; an empty
            // moreViewUrl is passed on as null.
            if (productEntity?.productData?.seeMoreYn.equals("Y", true)) {
                val moreUrl = productEntity?.productData?.moreViewUrl
                if (!moreUrl.isNullOrEmpty()) {
                    addMoreViewButton(responseBaseItemList, moreUrl)
                } else {
                    addMoreViewButton(responseBaseItemList, null)
                }
            }
        } ?: run {
            responseBaseItemList.add(
                BaseItem(
                    modelData = null,
                    viewHolderType = ViewHolderType.D_SEARCH_15_PRESENT_PRODUCT_EMPTY.ordinal
                )
            )
        }
    }

    /**
     * Returns the loading row at once; the real rows replace it when requestAsyncModuleData sends
     * them. The selections, type and paths are reset so that a reload starts from the first
     * category and the first price filter.
     */
    override fun createBaseItemList(): List<BaseItem> {
        currentBaseItemList = listOf(
            BaseItem(
                Any(),
                ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
            )
        )

        this.currentType = ReqeustType.API_ALL
        this.categorySelectIndex = 0
        this.priceFilterSelectIndex = 0
        makeRequestUrl()
        requestAsyncModuleData()

        return currentBaseItemList
    }

    /**
     * Both values default to empty strings; mallNo comes from the base class and dshopNo from
     * userInfo.
     */
    override fun getRequestParamsMap(): Map<String, String> {
        val userInfo = moduleConvertParams.userInfo
        val moduleInfo = moduleConvertParams.moduleInfo

        val dshopNo = userInfo?.dshopNo ?: ""

        return mapOf(
            "mallNo" to this.mallNo,
            "dshopNo" to dshopNo
        )
    }

    override fun requestAsyncModuleData() {
        val responseBaseItemList = mutableListOf<BaseItem>()
        // Each stage reads what the one before it stored: the price request takes dshopNo from
        // categoryEntity, and the product request reads both categoryEntity and priceEntity. The
        // order must stay category, price, product. currentType is read when this is called, so
        // callers set it before calling this.
        val type = currentType
        // runCatching covers all three fetches, so a failure in any stage sends empty module data
        // for the whole module, while the entities fetched earlier in that pass stay stored.
        safetyCoroutineScope.launch {
            runCatching {
                if (type == ReqeustType.API_ALL) {
                    requestDummyCategoryModuleData()
                }

                if (type != ReqeustType.API_PRODUCT) {
                    requestDummyPriceModuleData(categorySelectIndex)
                }

                requestDummyProductModuleData(categorySelectIndex, priceFilterSelectIndex)
            }.onSuccess {

                // Rows are appended category first, then price, then products, and are sent
                // together as one list.
                if (type == ReqeustType.API_ALL) {
                    setDataCategoryItemList(responseBaseItemList)
                } else {
                    // Rebuilds the row from the stored categoryEntity, so the category row keeps its
                    // state without a refetch.
                    setDataCategoryItemList(responseBaseItemList)
                }

                if (type != ReqeustType.API_PRODUCT) {
                    setDataPriceItemList(responseBaseItemList)
                } else {
                    // Rebuilds the row from the stored priceEntity from an earlier build.
                    setDataPriceItemList(responseBaseItemList)
                }

                setDataProductItemList(responseBaseItemList)

                sendNewBaseItemList(responseBaseItemList)
            }.onFailure {
                // Any exception thrown by the three fetches ends here; its message is logged and
                // sendEmptyModuleData is called.
                Log2.logger.log("requestAsyncModuleData Error : ${it.message}")
                sendEmptyModuleData()
            }
        }
    }
}
