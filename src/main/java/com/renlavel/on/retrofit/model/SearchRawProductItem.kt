/*
 * Holds one product entry from a search response and presents it through the ProductItem and
 * QuickCartItem interfaces. Gson fills the nullable raw fields, mostly strings. Computed
 * properties then rename them, turn Y/N strings into Booleans by comparing with "Y", and parse the
 * review strings into numbers. Besides the parsed data, the object keeps mutable display state:
 * index, slot, the ad flags, and a per-key map of cart results that getQuickCartCount reads back.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.cart.Cart
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import extension.removePercent
import com.renlavel.on.util.toIntOrZero
import app.model.ModuleHolderEntity
import product.display.ProductItem

/**
 * 검색 : 상품 아이템
 */
data class SearchRawProductItem(
    val ageLmtCd: String? = null,
    val alcoYn: String? = null,
    val bndlSpdYn: Boolean? = null,
    val brdNm: String? = null,
    val brdNo: String? = null,
    val bundleProductYn: String? = null,
    // 할인율
    @SerializedName("discountRate")
    val dcVal: String? = null,
    val highlightedTrNm: String? = null,
    val itmNm: String? = null,
    val itmNo: String? = null,
    val pdNm: String? = null,
    val pdNo: String? = null,
    val price: String? = null,
    val productDetailUrl: String? = null,
    val retailPrice: String? = null,
    val reviewCnt: String? = null,
    val reviewScore: String? = null,
    val scatNo: String? = null,
    val sitmNm: String? = null,
    val sitmNo: String? = null,
    val slStatNm: String? = null,
    val slWtText: String? = null,
    val slWtYn: String? = null,
    var slWtStnc: String? = null,
    var slStrtDttm: String? = null,
    val spdNm: String? = null,
    val spdNo: String? = null,
    val thumbnailImageUrl: String? = null,
    val trGrpCd: String? = null,
    val trNo: String? = null,
    val lrtrNo: String? = null,
    var salesFlagList : List<FoFlagInfo>? = null,
    var salesFlagV2List : List<FoFlagInfo>? = null,
    var extraFlagList : List<FoFlagInfo>? = null,
    var extraFlagV2List : List<FoFlagInfo>? = null,
    var impUrl : String? = null,
    var clickUrl : String? = null,
    @SerializedName("additionalInfo")
    var additionalInfo: List<AdditionalInfo>? = null,
    var moduleProductAnalysisJsonData: JsonObject? = null,
    var moduleContentAnalysisJsonData: JsonObject? = null,

): ModuleHolderEntity(), ProductItem, QuickCartItem {
    // Set from outside after parsing and exposed only through productIndex.
    var index: String? = null
    // Written by setSendAdImpressionUrl and read through isSendAdImpressionUrl.
    var isSendAdImpUrl = false

    // Each setQuickCartTotalOrdQty call replaces whatever result was stored under the same key.
    override val cartResultMap = hashMapOf<Int, Cart.CartResult>()

    // Returns false only when isAdult is false and ageLmtCd is exactly "19". For example, with
    // isAdult false, "19" gives false, while "15" or null gives true.
    override fun validateAdultProduct(): Boolean{
        return if (isAdult) {
            true
        } else {
            ageLmtCd.isNullOrEmpty() || ageLmtCd != "19"
        }
    }

    // Applies the same rule as validateAdultProduct, exposed as a property.
    val checkAdult: Boolean
        get() = if (isAdult) {
            true
        } else {
            ageLmtCd.isNullOrEmpty() || ageLmtCd != "19"
        }

    override fun setSendAdImpressionUrl(isSend: Boolean) {
        isSendAdImpUrl = isSend
    }

    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        cartResultMap[key] = result
    }

    // Returns null when nothing was stored under this key or the stored result has no totalOrdQty.
    override fun getQuickCartCount(index: Int): Int? {
        return cartResultMap[index]?.totalOrdQty
    }



    // Whatever is assigned here is what itemSlot reports.
    var slot: Slot? = null
    override val itemSlot: Slot?
        get() = slot

    override fun checkEnableImpression(): Boolean {
        return enableImpression
    }

    /**
     * 상품번호
     */
    override val productNumber: String?
        get() = pdNo
    override val sellerProductNumber: String?
        get() = spdNo
    override val sellerItemNumber: String?
        get() = sitmNo
    // Comes from rvAvgScore, so an unparseable score becomes 0.0.
    override val productReviewScore: Float?
        get() = rvAvgScore
    override val productReviewCount: Int?
        get() = rvCount
    override val productSetYN: String?
        get() = bundleProductYn
    override val brandNumber: String?
        get() = brdNo
    val brand: String?
        get() = brdNm
    val title: String?
        get() = spdNm

    // Null when the JSON had no discountRate value; otherwise dcVal after removePercent.
    // discountRate returns this value.
    val percent: String?
        get() = dcVal?.removePercent()

    // price is already a String, so toString returns the same text.
    override val salesPrice: String?
        get() = price?.toString()

    override val originalPrice: String?
        get() = retailPrice?.toString()

    override val highlightedSalePlace: String?
        get() = highlightedTrNm
    /** 이미지 url */
    val imgUrl: String?
        get() = thumbnailImageUrl
    val id: String?
        get() = spdNo
    // Chains through title to spdNm; brandNameOfProductItem chains the same way through brand to
    // brdNm.
    override val productItemName: String?
        get() = title
    // True only for an exact "Y"; null, "N" or lowercase "y" give false.
    override val saleWaitYn: Boolean
        get() = slWtYn == "Y"
    override val isChargedMembersShop: Boolean
        get() = chrgMbShopYn == "Y"
    override val entryPointDisplaying: String?
        get() = entryPoint

    // From here, the ranking, promotion and recent-view members return fixed values no matter what
    // was parsed: "N", null or 0.
    override val isNewRanking: String
        get() = "N"

    override val rankNumber: String?
        get() = null

    override val rankingDelta: Int
        get() = 0

    override val rankingFlag: String?
        get() = null

    // Takes the text value slWtStnc, while saleStartDateNumberFormat takes slStrtDttm. Both are
    // var, so a reassignment after parsing shows through.
    override val saleStartDate: String?
        get() = slWtStnc

    override val brandNameOfProductItem: String?
        get() = brand

    override val promotionComment: String?
        get() = null

    //카드즉시할인 정보
    override val cardPromotion: CardPromotionInfo?
        get() = null

    override val recentPdViewBg: String?
        get() = null

    override val recentPdViewText: String?
        get() = null

    val cardDiscountRate: String?
        get() = null

    // The getter is fixed at false and the setter discards its argument, so an assignment has no
    // effect; isAddWish behaves the same way.
    override var isInitWishData: Boolean
        get() = false
        set(_) {}

    override var isAddWish: Boolean
        get() = false
        set(_) {}

    // Optional callback taking a String; this class only stores it and never calls it.
    var requestAdClickCall : ((String) -> Unit)? = null

    // Defaults to false and is the only source of isAd.
    var isAdProduct: Boolean = false

    override val isAd: Boolean
        get() = isAdProduct

    override val adClickIdUrl: String?
        get() = clickUrl

    override val extraFlagInfoList: List<FoFlagInfo>?
        get() = extraFlagList

    override val extraFlagInfoV2List: List<FoFlagInfo>?
        get() = extraFlagV2List

    override val salesFlagInfoList: List<FoFlagInfo>?
        get() = salesFlagList

    override val salesFlagInfoV2List: List<FoFlagInfo>?
        get() = salesFlagV2List

    override val isAlcoholCategory: Boolean
        get() = alcoYn == "Y"
    // Declared nullable but never returns null, because the comparison always produces true or
    // false.
    val isBundleProduct: Boolean?
        get() = bundleProductYn == "Y"

    override val adImpressionUrl: String?
        get() = impUrl

    override val isSendAdImpressionUrl: Boolean
        get() = isSendAdImpUrl

    override val shopNoGA: String?
        get() = shopNo

    override val saleStartDateNumberFormat: String?
        get() = slStrtDttm

    override val sellTypeCode: String?
        get() = null

    override val moduleProductAnalysisJsonDataGA: JsonObject?
        get() {
            return moduleProductAnalysisJsonData
        }

    override val moduleAnalysisJsonDataGA: JsonObject?
        get() = moduleAnalysisJsonData
    override val enableImpressionGA: Boolean
        get() = enableImpression

    // The wish button is always hidden for this item, consistent with the fixed wish flags above.
    override fun showWishButton(): Boolean {
        return false
    }

    // True only when cartBtnEpsrYn equals "Y".
    override fun showCartButton(): Boolean? {
        return cartBtnEpsrYn == "Y"
    }

    override val discountRate: String?
        get() = percent

    override val mallCodeNumber: String
        get() = mallNumber

    override val defaultProductImage: String?
        get() = thumbnailImageUrl
    override val showModuleImpressionGA: Boolean
        get() = showModuleImpression

    override val productIndex: String?
        get() = index

    override val productAreaCodeGA: String?
        get() = null

    // Builds a one-element list that carries only the three product identifiers of this item.
    override fun getQuickCartListInfo(): List<Cart.CartResult> =
        listOf(Cart.CartResult(pdNo = this.pdNo, sitmNo = this.sitmNo, spdNo = this.spdNo))

    // "4.5" gives 4.5f; null or text that is not a number, such as "abc", gives 0.0f.
    val rvAvgScore: Float
        get() = reviewScore?.toFloatOrNull() ?: 0.0f


    // A null count gives 0; non-null text goes through toIntOrZero.
    val rvCount: Int
        get() = reviewCnt?.toIntOrZero() ?: 0

    val searchProductType: String?
        get() = null



    // One entry of the additionalInfo JSON array; any of its three keys may be missing, which
    // leaves that field null.
    data class AdditionalInfo(@SerializedName("url")val url: String?, @SerializedName("name")val name: String?, @SerializedName("type")val type: String?)
}
