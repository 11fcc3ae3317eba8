/*
 * Holds one deal product as parsed from JSON, with abbreviated field names, and exposes it to the
 * UI through ProductItem by forwarding or lightly reshaping those fields. Most getters return a
 * single raw field unchanged. A few apply a rule: the display checks need an exact "Y" flag plus a
 * count test, the coupon texts are trimmed and never null, and the prices are turned into text.
 * Module, area, inflow code, entry point, adult status and mall number are plain body properties
 * that callers set after parsing.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlavel.on.ext.isVisibleSalesCount
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.util.zeroIfNull

/**
 * Only the constructor parameters take part in equals, hashCode and copy, so two items that differ
 * only in moduleID, entryPoint, isAdult or mallNo compare equal, and copy() resets those body
 * properties to their defaults.
 */
data class DealPdDataItem(
    @Expose(deserialize = true, serialize = true) val ageLmtCd: String? = null,
    @Expose(deserialize = true, serialize = true) val bndlSpdJsn: Any? = null,
    @Expose(deserialize = true, serialize = true) val brdImgFileNm: String? = null,
    @Expose(deserialize = true, serialize = true) val brdImgRteNm: String? = null,
    @Expose(deserialize = true, serialize = true) val brdNm: String? = null,
    @Expose(deserialize = true, serialize = true) val brdNo: String? = null,
    @Expose(deserialize = true, serialize = true) val brdUrl: String? = null,
    @Expose(deserialize = true, serialize = true) val dcVal: Int? = null,
    @Expose(deserialize = true, serialize = true) val dcValFr: Int? = null,
    @Expose(deserialize = true, serialize = true) val dealAplQty: Int? = null,
    @Expose(deserialize = true, serialize = true) val dealDvsCd: String? = null,
    @Expose(deserialize = true, serialize = true) val dealNo: Int? = null,
    @Expose(deserialize = true, serialize = true) val dealStkQty: Int? = null,
    @Expose(deserialize = true, serialize = true) val frstFvrPrc: Int? = null,
    @Expose(deserialize = true, serialize = true) val imgFullUrl: String? = null,
    @Expose(deserialize = true, serialize = true) val isMultiPriceYn: String? = null,
    @Expose(deserialize = true, serialize = true) val lnkUrl: String? = null,
    @Expose(deserialize = true, serialize = true) val lrtrNm: String? = null,
    @Expose(deserialize = true, serialize = true) val mmSlQty: Int? = null,
    @Expose(deserialize = true, serialize = true) val onerDcRt: Int? = null,
    // 오너스혜택가
    @Expose(deserialize = true, serialize = true) val onerFvrPrc: Int? = null,
    @Expose(deserialize = true, serialize = true) val pdNo: String? = null,
    @Expose(deserialize = true, serialize = true) val oputTgtVal: String? = null,
    @Expose(deserialize = true, serialize = true) val pdSetYn: String? = null,
    @Expose(deserialize = true, serialize = true) val rct7DdSlQty: Int? = null,
    @Expose(deserialize = true, serialize = true) val regDttm: String? = null,
    @Expose(deserialize = true, serialize = true) val scat2No: String? = null,
    @Expose(deserialize = true, serialize = true) val scndFvrPrc: Int? = null,
    @Expose(deserialize = true, serialize = true) val sitmNo: String? = null,
    @Expose(deserialize = true, serialize = true) val sitmYn: String? = null,
    @Expose(deserialize = true, serialize = true) val slEndDttm: String? = null,
    @Expose(deserialize = true, serialize = true) val slPrc: Int? = null,
    @Expose(deserialize = true, serialize = true) val slStatCd: String? = null,
    @Expose(deserialize = true, serialize = true) val slStrtDttm: String? = null,
    @Expose(deserialize = true, serialize = true) val slTypCd: String? = null,
    @Expose(deserialize = true, serialize = true) val spdNm: String? = null,
    @Expose(deserialize = true, serialize = true) val spdNo: String? = null,
    @Expose(deserialize = true, serialize = true) val stdCapa: Int? = null,
    @Expose(deserialize = true, serialize = true) val stdUtCd: String? = null,
    @Expose(deserialize = true, serialize = true) val trNm: String? = null,
    @Expose(deserialize = true, serialize = true) val trNo: String? = null,
    @Expose(deserialize = true, serialize = true)
    @SerializedName("oputTgtCd")
    val oputTgtCode: String? = null,
    @Expose(deserialize = true, serialize = true)
    @SerializedName("vdoUrl")
    val videoUrl: String? = null,
    @Expose(deserialize = true, serialize = true) val wdthImgUrl: String? = null,
    /**
     * 엠블럼 연관 데이터
     */
    @Expose(deserialize = true, serialize = true)
    var emblImg: String? = null,
    @Expose(deserialize = true, serialize = true)
    var emblNm: String? = null,
    @Expose(deserialize = true, serialize = true)
    var emblClr: String? = null,

    /**
     * 상품의 잔여 수량 관련
     */
    @Expose(deserialize = true, serialize = true)
    var slQtyEpsrYn: String? = null,
    @Expose(deserialize = true, serialize = true)
    var rmdrQtyEpsrYn: String? = null,
    @Expose(deserialize = true, serialize = true)
    var spdStkTotQty: Int? = null,

    /**
     * 공개설명
     */
    @Expose(deserialize = true, serialize = true)
    var pblcStnc: String? = null,

    /**
     * 평점 리뷰 갯수
     */
    @Expose(deserialize = true, serialize = true)
    var stscrAvgScr: Float? = null,
    @Expose(deserialize = true, serialize = true)
    var rvCnt: Int? = null,
    @Expose(deserialize = true, serialize = true)
    var cpnOffrYn: String? = null,
    @Expose(deserialize = true, serialize = true)
    var cpnNm: String? = null,
    @Expose(deserialize = true, serialize = true)
    var cpnEpn: String? = null,
    @Expose(deserialize = true, serialize = true) var img360Id: String? = null,
    @Expose(deserialize = true, serialize = true) var dealEndText: String? = null,
    @Expose(deserialize = true, serialize = true)
    val flagInfoList: List<FoFlagInfo>? = null,
    @Expose(deserialize = true, serialize = true) val isQuantityDcPromotion: Boolean? = null,
    @Expose(deserialize = true, serialize = true) val arvInfo: String? = null
) : ModuleItemInfo(), ProductItem {

    // Not filled from the constructor, so each stays null until a caller assigns it; dpInfwCd is
    // the value displayInflowCode reports.
    override var moduleID: String? = null
    override var areaID: String? = null
    override var dpInfwCd: String? = null

    /**
     * 엔트리 포인트
     */
    override var entryPoint: String? = null

    // Read only by validateAdultProduct, which returns true when this is true, when ageLmtCd is
    // null or empty, or when ageLmtCd is anything but "19"; with this false, "19" gives false
    // while "15" or null gives true.
    var isAdult: Boolean = false

    // Unlike the constructor fields it has no @Expose annotation and is the sole source of
    // mallNumber.
    var mallNo: String? = null

    /**
     * 쇼핑 카트 버튼을 보일 것인가.
     */
    override fun showCartButton(): Boolean? = false

    /**
     * 연령체크
     */
    override fun validateAdultProduct(): Boolean {
        // 성인 인증 전에는 연령제한코드 "19" 상품만 막는다
        return isAdult || ageLmtCd.isNullOrEmpty() || ageLmtCd != "19"
    }

    // The backticks are needed because a Kotlin identifier cannot begin with a digit; img360Id is
    // a var, so this reflects later reassignment.
    override val `360ImageId`: String? get() {
        return img360Id
    }

    /**
     * 쿠폰 연관 데이터
     */
    override fun showCoupon(): Boolean {
        // Only the exact string "Y" shows the coupon; "y", "N" and null all give false.
        return cpnOffrYn == "Y"
    }

    override val couponName: String? get() {
        // A missing name becomes "" rather than null, and surrounding whitespace is removed, so "
        // Welcome coupon " yields "Welcome coupon".
        return cpnNm?.trim() ?: ""
    }

    override val couponDescription: String? get() {
        // Same rule as couponName: null maps to "" and the text is trimmed.
        return (cpnEpn?.trim() ?: "")
    }

    override val couponLinkUrl: String? get() {
        // Reuses the general lnkUrl field.
        return lnkUrl
    }

    /**
     * 잔여 수량 관련
     */
    override fun showSalesCount(): Boolean {
        // A null mmSlQty is treated as 0 before isVisibleSalesCount decides, and the count is
        // shown only when that passes and slQtyEpsrYn is exactly "Y".
        return slQtyEpsrYn == "Y" && mmSlQty.zeroIfNull().isVisibleSalesCount()
    }

    override val salesCount: Int? get() {
        // Returned raw, so it can be null even though showSalesCount treated null as 0.
        return mmSlQty
    }

    override fun showStockCount(): Boolean {
        // rmdrQtyEpsrYn "Y" with spdStkTotQty null becomes 0 and gives false; with 3 it gives
        // true; a negative total also gives false.
        return rmdrQtyEpsrYn == "Y" && spdStkTotQty.zeroIfNull() > 0
    }

    override val stockCount: Int? get() {
        return spdStkTotQty
    }

    override val dealNumber: Int? get() {
        return dealNo
    }

    // These identifier getters pass their fields through unchanged, nulls included.
    override val productNumber: String?
        get() = pdNo

    override val sellerProductNumber: String?
        get() = spdNo

    override val sellerItemNumber: String?
        get() = sitmNo

    // Comes from the body property, not from the constructor data.
    override val mallNumber: String?
        get() = mallNo

    override val sellTypeCode: String?
        get() = slTypCd

    override val productVideoUrl: String?
        get() = videoUrl

    override val defaultProductImage: String? get() {
        return imgFullUrl
    }

    override val displayInflowCode: String? get() {
        // Both this and entryPointDisplaying return values that callers assign after construction.
        return dpInfwCd
    }

    override val entryPointDisplaying: String? get() {
        return entryPoint
    }

    override val discountRate: String? get() {
        // toString on a nullable Int turns a null dcVal into the text "null" rather than a null
        // result; 30 becomes "30".
        return dcVal.toString()
    }

    override val originalPrice: String? get() {
        // Same conversion as discountRate, so a null slPrc yields "null".
        return slPrc.toString()
    }

    override val salesPrice: String? get() {
        // Reports the second benefit price, not slPrc: with slPrc 20000 and scndFvrPrc 15000,
        // originalPrice is "20000" and salesPrice "15000".
        return scndFvrPrc.toString()
    }

    override val brandNameOfProductItem: String? get() {
        return brdNm
    }

    override val productItemName: String? get() {
        return spdNm
    }

    override val promotionComment: String? get() {
        return pblcStnc
    }

    override val productReviewScore: Float? get() {
        return stscrAvgScr
    }

    override val productReviewCount: Int? get() {
        return rvCnt
    }

    /** 오너스혜택가 */
    override val ownersBenefitPrice: String? get() {
        // The safe call keeps a missing price as null, unlike the other price getters; 12000
        // becomes "12000".
        return onerFvrPrc?.toString()
    }

    override val emblemImageUrl: String? get() {
        return emblImg
    }

    // The parsed list is handed out as is, with no copy and no null-to-empty mapping.
    override val productFlagList: List<FoFlagInfo>? get() {
        return flagInfoList
    }

    override val productSetYN: String?
        get() = pdSetYn

    // A plain function rather than a property; the nullable flag is passed on unchanged.
    override fun getIsQuantityDcPromotion(): Boolean? {
        return isQuantityDcPromotion
    }

    override val saleStateCode: String?
        get() = slStatCd

    override val horizontalProductImageUrl: String?
        get() = wdthImgUrl

    override val multiPriceYnCode: String?
        get() = isMultiPriceYn

    // Forwards arvInfo as received.
    override val deliveryArrivalInfo: String?
        get() = arvInfo
}
