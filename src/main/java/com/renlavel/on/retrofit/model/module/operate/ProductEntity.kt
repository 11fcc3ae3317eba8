/*
 * Holds one shop display module with its raw products for list rendering and quick-cart, and turns
 * product data from two sources into ProductViewItem. ProductEntity keeps the raw product, or a
 * list of them, beside the view items built from them. getQuickCartListInfo reads whichever of
 * these is filled, while cart results arrive through setQuickCartTotalOrdQty keyed by index and
 * are read back by getQuickCartCount. convertRawProductToProductViewItem derives product type, age
 * restriction, media, price and cart-button flags from a RawProductItem, and
 * convertDSearch04ProductItemToProductViewItem does a smaller version of this for search results.
 * The extension functions delegate to these converters, and toRawProductItem maps a search result
 * into the raw product shape.
 */
package com.renlavel.on.retrofit.model.module.operate

import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.GroceryDeliveryInfo
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import app.model.ModuleHolderEntity
import image.ImageScale
import com.renlavel.on.ui.recyclerview.viewItem.ThumbnailType
import product.display.ProductItem
import app.list.isNumberGreaterThan
import app.util.SpanUtils
import app.number.NumberParser
import com.renlavel.on.retrofit.converter.converters.DSearch04Response
import com.renlavel.on.ui.recyclerview.viewItem.MediaType
import com.renlavel.on.ui.recyclerview.viewItem.ProductType

/**
 * Either productItem or productItemList may be set. The module-based secondary constructors take
 * the first product of the list as productItem so the two agree, while the DpSet constructor
 * leaves the list null.
 */
data class ProductEntity(
    val module: DpShopModule? = null,
    var productItem: RawProductItem? = null,
    var productItemList: MutableList<RawProductItem>? = null
) : ModuleHolderEntity(), com.renlavel.on.retrofit.model.QuickCartItem {
    var pdNo: String? = null // 상품번호
    var sitmNo: String? = null// 단품번호

    var userName: String? = null
    var subText: String? = null
    var mainText: String? = null
    var subTextColor: String? = null
    var mainTextColor: String? = null
    /**
     * Evaluated once at construction from the primary module; an absent module or moduleId gives
     * an empty string.
     */
    var viewType: String = module?.moduleId ?: ""
    var review: MutableList<com.renlavel.on.retrofit.model.ReviewData.ReviewProduct>? = null
    var dShopNo : String? = null
    var linkUrl : String? = null
    var groceryDeliveryInfo: GroceryDeliveryInfo? = null

    var compositeData: com.renlavel.on.retrofit.model.CompositeData? = null

    var imgUrl : String? = null
    var imageScale: ImageScale = ImageScale.CENTER_CROP
    var thumbnailType: ThumbnailType = ThumbnailType.DIMS_RESIZE

    var moduleItemSize: Int = 0
    var moduleItemIndex : Int = 0

    var prodViewItem: ProductViewItem? = null
    var prodViewItemList: MutableList<ProductViewItem>? = null

    /**
     * Reads products from the module's own compositeData. A missing or empty pd list leaves
     * productItem null, and a non-null list is copied into a new mutable list.
     */
    constructor(m : DpShopModule) : this(m , m.compositeData?.pd?.getOrNull(0), m.compositeData?.pd?.toMutableList())

    /**
     * Takes products from the DpSet rather than the module and keeps only the first, leaving
     * productItemList null, so quick-cart falls back to the single productItem.
     */
    constructor(m : DpShopModule, d : DpSet) : this(m , d.compositeData?.pd?.getOrNull(0), null)

    /** An empty list leaves productItem null; the list is copied (a MutableList and a List are one type on the JVM). */
    constructor(module: DpShopModule?, productItemList: List<RawProductItem>?) :
        this(module, productItemList?.getOrNull(0), productItemList?.toMutableList())

    //장바구니 담기결과
    override val cartResultMap = HashMap<Int, com.renlavel.on.cart.Cart.CartResult>()

    /**
     * Returns null when no cart result was stored under this index, otherwise that result's
     * totalOrdQty.
     */
    override fun getQuickCartCount(index: Int): Int? {
        return cartResultMap[index]?.totalOrdQty
    }

    /**
     * Builds a fresh list on each call, one CartResult per product carrying its product, seller
     * product and seller item numbers. View items win over raw products, and a list wins over its
     * single item only when non-empty. Example: an empty prodViewItemList with prodViewItem set
     * gives one entry; with no view items and three raw products, the result has three entries.
     * With nothing set, the list is empty.
     */
    override fun getQuickCartListInfo(): MutableList<com.renlavel.on.cart.Cart.CartResult> {
        val dataList = mutableListOf<com.renlavel.on.cart.Cart.CartResult>()

        // 화면 상품 목록 > 화면 상품 > 원본 상품 목록 > 원본 상품 순으로 사용
        val viewItems: List<ProductViewItem> = prodViewItemList?.takeIf { it.isNotEmpty() }
            ?: prodViewItem?.let { listOf(it) }
            ?: emptyList()
        if (viewItems.isNotEmpty()) {
            viewItems.forEach { item ->
                dataList.add(Cart.CartResult(item.productNumber, item.sellerProductNumber, item.sellerItemNumber))
            }
        } else {
            val dpProductList: List<ProductItem> = productItemList?.takeIf { it.isNotEmpty() }
                ?: productItem?.let { listOf(it) }
                ?: emptyList()
            dpProductList.forEach { item ->
                dataList.add(Cart.CartResult(item.productNumber, item.sellerProductNumber, item.sellerItemNumber))
            }
        }

        return dataList
    }

    /**
     * Replaces any result already stored under key.
     */
    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        cartResultMap.put(key, result)
    }
    var slot: Slot? = null
    //requestAdClickCall , requestAdImpCall 클릭 , 임프레션 이벤트 요청
    var requestAdClickCall : ((String) -> Unit)? = null
    var requestAdImpCall : ((String, ProductItem?) -> Unit)? = null
}

/**
 * d-search-04 API 응답 PD 객체를 ProductViewItem으로 변환
 */
fun convertDSearch04ProductItemToProductViewItem(
    entity: DSearch04Response.Pd,
    theModuleId: String,
    mallNo: String,
    isAdult: Boolean,
    cartBtnEpsrYn: String?
): ProductViewItem {
    // Missing ids, brand and name become empty strings, so ProductViewItem always gets non-null
    // text.
    val itemId = entity.sItemId ?: ""
    val spdId = entity.spdId ?: ""
    val pdId = entity.id ?: ""
    val brand = entity.brandName ?: ""
    val brandNo = entity.brandNo ?: ""
    val name = entity.goodsName ?: ""
    val storeImg = entity.storeImg

    // 상품 타입 (기본값)
    val productType = ProductType.NORMAL

    // 성인 상품 여부 체크
    val ageLmtCd = entity.ageLmtCd
    // Only an ageLmtCd of exactly "19" seen without adult verification is restricted; null, empty
    // or other codes stay visible.
    val isNotRestricted = when {
        // 성인 미인증 샵에서 19세 상품인 경우
        !isAdult && ageLmtCd.isNullOrEmpty().not() && ageLmtCd == "19" -> false
        else -> true
    }

    // 이미지 URL
    val imgUrl = entity.imgUrl ?: ""

    // 비디오 여부 체크
    val videoUrl = entity.videoUrl
    // Any non-empty videoUrl marks the item as video, even when imgUrl is also present.
    val mediaType = if (!videoUrl.isNullOrEmpty()) {
        MediaType.VIDEO
    } else {
        MediaType.IMAGE
    }

    // 인기도 (index 기반)
    val popular = "${entity.index}"

    // 상품명 포맷 여부 (brand + goodsName 합치기)
    val formatName = if (brand.isEmpty()) name else "$brand $name"
    // formatPrd gets the brand-prefixed name: brand "A" and goodsName "B" give "A B", while an
    // empty brand leaves just "B". The formatName flag itself is passed as false.
    val formatBrand = if (brand.isEmpty()) "" else brand

    // 할인율 표시 여부: seltDSearch07/seltDSearch13 모듈만 표시
    val hasPercent = (theModuleId == "seltDSearch07" || theModuleId == "seltDSearch13") &&
            entity.instCpnRate.isNumberGreaterThan(0)
    // percent falls back to an empty string when hasPercent is false, so the rate is passed only
    // for the two listed modules.
    val percent = if (hasPercent) entity.instCpnRate ?: "" else ""

    // 원가 표시 (취소선) - 할인율 표시 시에만 표시
    val originPrice = if (hasPercent) SpanUtils.formatNumber(entity.orgPrice ?: "0") else ""

    // 판매가 표시 - 모든 모듈에 표시
    val hasDiscountPrice = true
    // discountRate stays empty and hasDiscount is false, so search items never carry the
    // membership discount. The sale price is always shown from salePrice, or "0" when absent.
    val discountRate = ""
    // salePrice 사용 (최종 판매가)
    val discountPrice = SpanUtils.formatNumber(entity.salePrice ?: "0")

    // 장바구니 버튼 표시 여부
    val isCartEnabled = cartBtnEpsrYn == "Y"

    // The search item's index is passed as overseaPath with hasOverseaPurchase set, brandNo goes
    // into brdNm, and moduleItemSize is fixed at 1.
    return ProductViewItem(
        itemId = itemId,
        spdId = spdId,
        spdNm = "",
        pdId = pdId,
        slTypCd = "",
        brand = brand,
        name = name,
        store = "",
        pdMatCd = "",
        pdSetYn = "",
        brdNm = brandNo,
        productType = productType,
        isNotRestricted = isNotRestricted,
        imgUrl = imgUrl,
        mediaType = mediaType,
        hasOverseaPurchase = true,
        overseaPath = popular,
        formatName = false,
        emblImg = "",
        hasEmblImg = true,
        formatPrd = formatName,
        formatBrand = formatBrand,
        hasPercent = hasPercent,
        percent = percent,
        originPrice = originPrice,
        hasDiscountPrice = hasDiscountPrice,
        discountPrice = discountPrice,
        hasDiscount = false,
        discountRate = discountRate,
        oneRate = "",
        isCartEnabled = isCartEnabled,
        disableProductDetail = false,
        moduleItemIndex = entity.index,
        moduleItemSize = 1,
        storeImg = storeImg
    ).apply {
        this.moduleId = theModuleId
    }
}

/**
 * RawProductItem을 ProductViewItem으로 변환하는 함수
 */
fun convertRawProductToProductViewItem(
    entity: RawProductItem,
    theModuleId: String?,
    mallNo: String,
    isAdult: Boolean,
    cartBtnEpsrYn: String?,
    theAreaId: String?
): ProductViewItem {
    // Null fields become empty strings; pdMatCd is taken from entity.id.
    val itemId = entity.sitmNo ?: ""
    val spdId = entity.spdNo ?: ""
    val spdNm = entity.spdNm ?: ""
    val pdId = entity.pdNo ?: ""
    val slTypCd = entity.slTypCd ?: ""
    val brand = entity.brand ?: ""
    val brdNm = entity.brdNm ?: ""
    val name = entity.title ?: ""
    val store = entity.store ?: ""
    val pdMatCd = entity.id ?: ""
    val pdSetYn = entity.pdSetYn ?: ""

    // 상품 타입 판별: slTypCd가 "BNDL"이면 묶음배송 상품, "CNSL"이면 상담상품
    val productType = when {
        // Exact, case-sensitive match on slTypCd; any other or null code gives NORMAL.
        entity.slTypCd == "BNDL" -> ProductType.BUNDLE  // 묶음배송 상품
        entity.slTypCd == "CNSL" -> ProductType.CONSULTING  // 상담상품
        else -> ProductType.NORMAL             // 일반 상품
    }

    // 성인 상품 여부 판단: 성인 인증 여부에 따라 성인 상품 노출 여부 결정
    val isNotRestricted = when {
        // 비성인이 성인 상품을 보는 경우만 제한
        !isAdult && entity.ageLmtCd.isNullOrEmpty().not() && entity.ageLmtCd == "19" -> false
        else -> true
    }

    // 이미지 URL
    val imgUrl = entity.imgUrl ?: ""

    // 비디오 여부 체크
    val videoUrl = entity.videoUrl
    val mediaType = if (!videoUrl.isNullOrEmpty()) {
        MediaType.VIDEO
    } else {
        MediaType.IMAGE
    }

    // 오픈마켓 해외 구매 여부
    val hasOverseaPurchase = false
    val overseaPath = ""

    // 이 변환은 항상 product_05 형식을 사용
    val displayModuleId = "product_05"

    // 상품명 포맷 여부 (product_05에서만 사용)
    val emblImg = entity.emblImg ?: ""
    val formatName: Boolean
    val hasEmblImg: Boolean
    val formatPrd: String
    val formatBrand: String
    // With displayModuleId fixed to product_05, this branch sets the brand-prefixed formatPrd and
    // turns on formatName and hasEmblImg.
    if (displayModuleId == "product_05") {
        formatPrd = if (brand.isEmpty()) name else "$brand $name"
        formatBrand = if (brand.isEmpty()) "" else brand
        formatName = true
        hasEmblImg = true
    } else {
        formatPrd = ""
        formatBrand = ""
        formatName = false
        hasEmblImg = false
    }

    // 할인율 표시 (product_05에서만 사용)
    var hasPercent = displayModuleId == "product_05" && entity.percent.isNumberGreaterThan(0)
    // hasPercent is a var because the rental step below clears it; percent and originPrice keep
    // the values computed here even then.
    val percent = if (hasPercent) entity.percent ?: "" else ""

    // 원가 표시 (취소선) - product_05에서만 사용
    val originPrice = if (hasPercent) entity.originPrice ?: "" else ""

    // 판매가 표시 - product_05에서만 사용
    var hasDiscountPrice = displayModuleId == "product_05"
    // product_05는 price 또는 slPrice 사용
    var discountPrice = if (hasDiscountPrice) {
        // price is used only when it is non-empty, not "0", and slPrc is present. For example,
        // price "12000" with slPrc 15000 gives "12000", while price "0" or a null slPrc falls back
        // to slPrice, or "0".
        val price = entity.price ?: "0"
        val slPrice = entity.slPrc
        // price가 없거나 0이거나 slPrc가 없으면 slPrice 사용
        if (price.isNotEmpty() && price != "0" && slPrice?.toString()?.isNotEmpty() == true) {
            price
        } else {
            (entity.slPrice ?: "0")
        }
    } else {
        ""
    }

    // 멤버스 할인 표시 여부 및 할인 정보 - product_05에서만 사용
    var hasDiscount: Boolean
    val discountRate: String
    val oneRate: String
    if (displayModuleId == "product_05") {
        // Membership discount shows only when chrgMbShopYn is exactly "Y"; missing rate values
        // default to "0" rather than an empty string.
        hasDiscount = entity.chrgMbShopYn == "Y"
        discountRate = entity.mOnerFfvrPrc ?: "0"
        oneRate = entity.onerDcRt ?: "0"
    } else {
        discountRate = ""
        oneRate = ""
        hasDiscount = false
    }

    // 장바구니 버튼 표시 여부
    // 성인 상품인 경우 장바구니 버튼 숨김
    val isCartEnabled = when {
        // Both the caller's "Y" flag and an unrestricted item are required, unlike the search
        // converter, which checks only the flag.
        cartBtnEpsrYn != "Y" -> false
        !isNotRestricted -> false
        else -> true
    }

    // product_05, product_comb_03 외의 모듈은 상품 상세 비활성화
    val disableProductDetail = displayModuleId != "product_05" && displayModuleId != "product_comb_03"

    // 렌탈 상품은 월 렌탈료를 판매가로 표시
    val hasRental = entity.shouldShowRentalPrice()
    // Runs after all price steps so a rental item's monthly fee replaces the sale price and the
    // percent and membership flags are switched off. Moved earlier, those steps would overwrite
    // it.
    if (hasRental) {
        discountPrice = entity.monthlyRentalPrice ?: "0"
        hasPercent = false
        hasDiscountPrice = true
        hasDiscount = false
    }

    // Missing moduleItemIndex and moduleItemSize default to 0 and 1.
    var productViewItem = ProductViewItem(
        itemId = itemId,
        spdId = spdId,
        spdNm = spdNm,
        pdId = pdId,
        slTypCd = slTypCd,
        brand = brand,
        name = name,
        store = store,
        pdMatCd = pdMatCd,
        pdSetYn = pdSetYn,
        brdNm = brdNm,
        productType = productType,
        isNotRestricted = isNotRestricted,
        imgUrl = imgUrl,
        mediaType = mediaType,
        hasOverseaPurchase = hasOverseaPurchase,
        overseaPath = overseaPath,
        formatName = formatName,
        formatBrand = formatBrand,
        formatPrd = formatPrd,
        emblImg = emblImg,
        hasEmblImg = hasEmblImg,
        hasPercent = hasPercent,
        percent = percent,
        originPrice = originPrice,
        hasDiscountPrice = hasDiscountPrice,
        discountPrice = discountPrice,
        hasDiscount = hasDiscount,
        discountRate = discountRate,
        oneRate = oneRate,
        isCartEnabled = isCartEnabled,
        disableProductDetail = disableProductDetail,
        moduleItemIndex = entity.moduleItemIndex ?: 0,
        moduleItemSize = entity.moduleItemSize ?: 1,
        flagInfoList = entity.flagInfoList,
        isQuantityDcPromotion = entity.isQuantityDcPromotion,
        arvInfo = entity.arvInfo,
        hasRental = hasRental,
        productRating = entity.spdRctnInfoStr,
        ratingBold = entity.spdRctnBoldStr,
        stscrAvgScr = entity.stscrAvgScr,
        rvCount = entity.rvCount,
        purchaseCount = entity.purchaseCount,
        purchaseDttm = entity.purchaseDttm,
        alcoholCategoryYn = entity.alcoholCategoryYn
    )

    productViewItem.apply {
        this.moduleId = theModuleId ?: ""
        this.areaId = theAreaId ?: ""
        this.mallNumber = mallNo
        // The numeric prices come from slPrc and scndFvrPrc as Long, 0 when absent, independent of
        // the display strings above.
        this.intOriginPrice = entity.slPrc ?: 0L
        this.intPrice = entity.scndFvrPrc ?: 0L
    }
    return productViewItem
}

/**
 * Extension form of convertRawProductToProductViewItem, passing the same arguments in the same
 * order.
 */
fun RawProductItem.toProductViewItem(moduleId: String?, mallNo: String, isAdult: Boolean, cartBtnEpsrYn: String?, areaID: String?
) : ProductViewItem = convertRawProductToProductViewItem(this, moduleId, mallNo, isAdult, cartBtnEpsrYn, areaID)

/**
 * Extension form of convertDSearch04ProductItemToProductViewItem, passing the same arguments in
 * the same order.
 */
fun DSearch04Response.Pd.toProductViewItem(moduleId: String, mallNo: String, isAdult: Boolean, cartBtnEpsrYn: String?
) : ProductViewItem  = convertDSearch04ProductItemToProductViewItem(this, moduleId, mallNo, isAdult, cartBtnEpsrYn)

/**
 * Prices arrive as strings and are parsed to Long; a null string or a null parse result becomes
 * 0L. goodsName and brandName each fill two fields, and pdNo takes pdId, whereas the search
 * converter fills pdId from id.
 */
fun DSearch04Response.Pd.toRawProductItem(): RawProductItem {
    return RawProductItem(
        title = this.goodsName,
        brand = this.brandName,
        // The list holders read the product by its seller number, name and brand under these names.
        spdNo = this.spdId,
        spdNm = this.goodsName,
        brdNm = this.brandName,
        imgUrl = this.imgUrl,
        sitmNo = this.sItemId,
        slPrc = this.orgPrice?.let { NumberParser.parseLongOrNull(it) } ?: 0L,
        scndFvrPrc = this.salePrice?.let { NumberParser.parseLongOrNull(it) } ?: 0L,
        instCpnRate = this.instCpnRate,
        pdNo = this.pdId,
        goodsNo = this.goodsNo,
        catNo = this.catNo,
        ageLmtCd = this.ageLmtCd,
        videoUrl = this.videoUrl,
        img360Id = this.img360Id
    )
}
