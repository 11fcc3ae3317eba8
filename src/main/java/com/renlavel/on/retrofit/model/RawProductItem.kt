package com.renlavel.on.retrofit.model

import com.renlavel.on.ext.isVisibleSalesCount
import com.renlavel.on.util.zeroIfNull
import app.model.ModuleHolderEntity
import com.google.gson.JsonObject
import com.renlavel.on.cart.Cart
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import product.display.ProductItem

/**
 * One product as a display module's data lists it (compositeData.pd and the async modules' product
 * lists). The converter fills the module fields of the base (module and area id, mall, adult and
 * cart flags) before the product reaches a view holder; wish and impression state is kept on the
 * item while the list lives.
 */
data class RawProductItem(
    var pdNo: String? = null,
    var spdNo: String? = null,
    var sitmNo: String? = null,
    var spdNm: String? = null,
    var title: String? = null,
    var brdNo: String? = null,
    var brdNm: String? = null,
    var brand: String? = null,
    var trNo: String? = null,
    var store: String? = null,
    var goodsNo: String? = null,
    var catNo: String? = null,
    var affPdNm: String? = null,
    // 판매유형: "BNDL" bundle, "CNSL" consulting (rental)
    var slTypCd: String? = null,
    var slStatCd: String? = null,
    var ageLmtCd: String? = null,
    var pdSetYn: String? = null,
    var alcoholCategoryYn: String? = null,
    var pdPickYn: String? = null,
    var imgUrl: String? = null,
    var imgFullUrl: String? = null,
    var wdthImgUrl: String? = null,
    var emblImg: String? = null,
    var videoUrl: String? = null,
    var vdoUrl: String? = null,
    var img360Id: String? = null,
    // 판매가 (formatted text) and the numeric list and sale prices
    var price: String? = null,
    var slPrice: String? = null,
    var slPrc: Long? = null,
    var scndFvrPrc: Long? = null,
    var mOnerFfvrPrc: String? = null,
    var onerDcRt: String? = null,
    var benefitPrice1: String? = null,
    var benefitPrice2: String? = null,
    // 할인율, without the percent sign
    var percent: String? = null,
    var instCpnRate: String? = null,
    var isQuantityDcPromotion: Boolean? = null,
    var dispRnk: String? = null,
    var rvCount: Int? = null,
    var rvAvgScore: Float? = null,
    var reviewCount: String? = null,
    var reviewScore: String? = null,
    var stscrAvgScr: String? = null,
    var purchaseCount: String? = null,
    var purchaseDttm: String? = null,
    var spdRctnInfoStr: String? = null,
    var spdRctnBoldStr: String? = null,
    var arvInfo: String? = null,
    var odmbInfo: OdmbInfo? = null,
    var reactionInfo: ReactionInfo? = null,
    var flagInfoList: List<FoFlagInfo>? = null,
    var extraFlagList: List<FoFlagInfo>? = null,
    var extraFlagV2List: List<FoFlagInfo>? = null,
    var salesFlagList: List<FoFlagInfo>? = null,
    var salesFlagV2List: List<FoFlagInfo>? = null,
    var infinityRecommType: String? = null,
    var infinityRecommFlagVal: String? = null,
    var linkUrl: String? = null,
    var lnkUrl: String? = null,
    var oputTgtCode: String? = null,
    var areaCode: String? = null,
    var impUrl: String? = null,
    var clickUrl: String? = null,
    var moduleProductAnalysisJsonData: JsonObject? = null,
) : ModuleHolderEntity(), ProductItem, QuickCartItem {

    // Position of the product in its module and the module's product count; set by the converter.
    var moduleItemIndex: Int? = null
    var moduleItemSize: Int? = null
    // Position in the swipe list that shows it; set by its adapter, handed back by a wish tap.
    override var moduleItemPosition: Int = 0
    var subTabIndex: Int = 0

    // "left", "middle" or "right": where the product sits in its row of a grid.
    var isItemLocation: String? = null

    var isShowWishButton: Boolean = false

    // Search best ranking rows: the rank change since the last count, "Y" for a product new to
    // the ranking, and the crown title shown above the product.
    var delta: Int = 0
    var isNew: String = "N"
    var rankFlagList: String? = null
    // Trade group code of the seller; the wish list labels items whose group matches the module flag.
    var trGrpCd: String? = null
    // "1" when the member has wished the product.
    var like: String? = null
    // Set by pd_tab_n02 for its "1+1 / 1+0.1" deal products.
    var oneOrOneDotOne: Boolean = false
    override val isOneOrOneDotOneProduct: Boolean
        get() = oneOrOneDotOne
    // Set by the gift tab list for the bottom item of each column and the last item, whose divider is hidden.
    var checkLastIndex: Boolean = false

    /** Display inflow code, monthly sales quantity and its exposure flag, as the module JSON gives them. */
    var dpInfwCd: String? = null
    var mmSlQty: String? = null
    var slQtyEpsrYn: String? = null

    val displayInflowCode: String? get() = dpInfwCd

    /** The sales count shows only when its flag is exactly "Y" and the count is worth showing. */
    fun showSalesCount(): Boolean =
        slQtyEpsrYn == "Y" && mmSlQty?.toIntOrNull().zeroIfNull().isVisibleSalesCount()
    override val isLastIndex: Boolean
        get() = checkLastIndex

    // "Y" when the server serves the product as an ad; the converter turns it into isAdProduct,
    // which the holders read as isAd.
    var adProductYn: String? = null
    var isAdProduct: Boolean = false
    override val isAd: Boolean
        get() = isAdProduct
    // The converters' name for isShowWishButton.
    var showWishButton: Boolean
        get() = isShowWishButton
        @JvmName("setShowWishButtonAlias")
        set(value) { isShowWishButton = value }
    var isIndexedResponse: Boolean = false
    // Recommendation line shown under the image of the icon-tab product.
    var recText: String? = null
    var isRequestRecommendProductList: Boolean = false
    var slot: Slot? = null
    // Banner image of a live item that has no product (pdNo empty).
    var bnrImgRteUrl: String? = null
    // Profile image of the seller store (the sell-store modules show it above the products).
    var storeprofile: String? = null
    // The seller store's one-line introduction shown under its name.
    var comment: String? = null
    // Priority ranking flag of a funding product (shown as its sub tag).
    var prirRnkg: String? = null
    // Discount of a live item's product in percent, as the list sends it ("15").
    var dcVal: String? = null
    // The product's best review (text, rating, writer), from the review summary of its list.
    var reviewData: ReviewData.ReviewProduct.ReviewInfo? = null
    var requestAdClickCall: ((String) -> Unit)? = null

    private var adImpressionSent = false

    override val cartResultMap = HashMap<Int, Cart.CartResult>()

    // The seller product number identifies the product in lists.
    val id: String?
        get() = spdNo

    val isVideo: Boolean
        get() = !videoUrl.isNullOrEmpty() || !vdoUrl.isNullOrEmpty()

    val is360: Boolean
        get() = !img360Id.isNullOrEmpty()

    // True when the product may be shown: the viewer is adult-verified or the product has no
    // age limit of 19.
    val checkAdult: Boolean
        get() = isAdult || ageLmtCd != "19"

    override val productItemName: String?
        get() = title ?: spdNm
    override val originalPrice: String?
        get() = slPrc?.toString()
    // The list price with thousands separators, for display; "" when slPrc is missing.
    val originPrice: String?
        get() = if (slPrc == null) "" else com.renlavel.on.util.getNumberWithThousandsFormat(slPrc)
    override val salesPrice: String?
        get() = scndFvrPrc?.toString()
    override val discountRate: String?
        get() = percent
    override val brandNumber: String?
        get() = brdNo
    override val brandNameOfProductItem: String?
        get() = brand ?: brdNm
    override val productNumber: String?
        get() = pdNo
    override val sellerProductNumber: String?
        get() = spdNo
    override val sellerItemNumber: String?
        get() = sitmNo
    override val mallCodeNumber: String?
        get() = mallNumber
    override val sellTypeCode: String?
        get() = slTypCd
    override val saleStateCode: String?
        get() = slStatCd
    override val productSetYN: String?
        get() = pdSetYn ?: "N"
    override val defaultProductImage: String?
        get() = imgFullUrl ?: imgUrl
    override val horizontalProductImageUrl: String?
        get() = wdthImgUrl
    override val emblemImageUrl: String?
        get() = emblImg
    override val productVideoUrl: String?
        get() = videoUrl ?: vdoUrl
    override val productReviewScore: Float?
        get() = rvAvgScore
    override val productReviewCount: Int?
        get() = rvCount
    override val reactionInfoData: ReactionInfo?
        get() = reactionInfo
    override val rankNumber: String?
        get() = dispRnk
    override val extraFlagInfoList: List<FoFlagInfo>?
        get() = extraFlagList
    override val extraFlagInfoV2List: List<FoFlagInfo>?
        get() = extraFlagV2List
    override val salesFlagInfoList: List<FoFlagInfo>?
        get() = salesFlagList
    override val salesFlagInfoV2List: List<FoFlagInfo>?
        get() = salesFlagV2List
    override val productFlagList: List<FoFlagInfo>?
        get() = flagInfoList
    override val entryPointDisplaying: String?
        get() = entryPoint
    override val highlightedSalePlace: String?
        get() = store
    override val adImpressionUrl: String?
        get() = impUrl
    override val adClickIdUrl: String?
        get() = clickUrl
    override val isAlcoholCategory: Boolean
        get() = alcoholCategoryYn == "Y"
    override val isChargedMembersShop: Boolean
        get() = chrgMbShopYn == "Y"
    override val shopNoGA: String?
        get() = shopNo
    override val productAreaCodeGA: String?
        get() = areaCode
    // Position text for analytics set by some converters (e.g. "03"); else the module index.
    var index: String? = null
    // Broadcasting company of a TV-shopping product; the product holders show its logo.
    var bcstCoDvsCd: String? = null
    override val productIndex: String?
        get() = index ?: moduleItemIndex?.toString()
    override val itemSlot: Slot?
        get() = slot
    override val moduleAnalysisJsonDataGA: JsonObject?
        get() = moduleAnalysisJsonData
    override val moduleProductAnalysisJsonDataGA: JsonObject?
        get() = moduleProductAnalysisJsonData
    override val moduleAmplitudeJsonData: JsonObject?
        get() = moduleAmplitudeData
    override val enableImpressionGA: Boolean
        get() = enableImpression
    override val showModuleImpressionGA: Boolean
        get() = showModuleImpression

    override var isAddWish: Boolean = false
    override var isInitWishData: Boolean = false

    override val isSendAdImpressionUrl: Boolean
        get() = adImpressionSent

    override fun setSendAdImpressionUrl(isSend: Boolean) {
        adImpressionSent = isSend
    }

    override fun get360ImageId(): String? = img360Id

    override fun getIsQuantityDcPromotion(): Boolean? = isQuantityDcPromotion

    override fun showWishButton(): Boolean = isShowWishButton

    override fun showCartButton(): Boolean? = cartBtnEpsrYn == "Y"

    override fun validateAdultProduct(): Boolean = checkAdult

    override fun checkEnableImpression(): Boolean = enableImpression

    override fun getQuickCartListInfo(): List<Cart.CartResult> =
        listOf(Cart.CartResult(pdNo = pdNo, sitmNo = sitmNo, spdNo = spdNo))

    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        cartResultMap[key] = result
    }

    override fun getQuickCartCount(index: Int): Int? = cartResultMap[index]?.totalOrdQty
}
