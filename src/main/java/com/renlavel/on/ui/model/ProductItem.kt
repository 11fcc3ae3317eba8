/*
 * Defines the common product contract that different display modules implement. Many optional
 * fields default to null or false, so implementers override only what they carry. Some defaults
 * are derived from other members: monthlyRentalPrice formats originalPrice with thousands
 * separators, while ownersDiscountRate and ownersBenefitPrice fall back to discountRate and
 * salesPrice. shouldShowRentalPrice combines sellTypeCode with originalPrice.
 */
package com.renlavel.on.ui.model

import com.renlavel.on.retrofit.model.FoFlagInfo
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.toIntOrZero

/**
 * 모듈에 따라서 Product 가 다르게 적용되고 model Server 에
 * Product 상속 인터페이스
 */
interface ProductItem {
    val productItemName: String?
    val originalPrice: String?
    val salesPrice: String?
    val discountRate: String?
    fun showCartButton(): Boolean?
    val promotionComment:String?
    val sellerProductNumber:String?
    val sellerItemNumber:String?
    var moduleID:String?
    val sellTypeCode:String? //CNSL 인 경우 렌탈 처리 sellTypeCode
    val multiPriceYnCode:String?
        get() = null

    val productFlagList: List<FoFlagInfo>?
        get() = null
    val brandNameOfProductItem: String?
    val defaultProductImage: String?

    var entryPoint:String?
    val entryPointDisplaying:String?
    val productNumber:String?
    var dpInfwCd:String?

    fun getIsQuantityDcPromotion(): Boolean? = null

    // 노출한다/안한다 시키기 위해 현재 아래의 아이템을 추가함
    fun showSalesCount(): Boolean = false
    /**
     * Like showSalesCount, these default to false, so stock and coupon info stay hidden unless an
     * implementation overrides them.
     */
    fun showStockCount(): Boolean = false
    fun showCoupon(): Boolean = false

    val dpProductName: String?
        get() = null

    val emblemImageUrl: String?
        get() = null

    val horizontalProductImageUrl: String?
        get() = null

    val couponName: String?
        get() = null

    val couponDescription: String?
        get() = null

    val dealNumber: Int?
        get() = null

    val couponLinkUrl: String?
        get() = null

    val salesCount: Int?
        get() = null

    val stockCount: Int?
        get() = null


    val displayInflowCode: String?

    var areaID: String?

    val deliveryArrivalInfo:String?
        get() = null //배송 시작 , 종료일


    val mallNumber:String?

    //rental
    val monthlyRentalPrice:String?
        get() = getNumberWithThousandsFormat(originalPrice)

    val ownersDiscountRate:String?
        get() = discountRate

    /**
     * Backticks are needed because a Kotlin identifier cannot start with a digit.
     */
    val `360ImageId`:String?
        get() = null

    val productVideoUrl:String?
        get() = null

    val isChargedMembersShop: Boolean get() = false    //회원공개 여부 Y/N

    val saleStateCode:String?
        get() =null

    val productSetYN:String? // 세트 상품여부 Y/N
        get() = null

    val productReviewScore:Float?
        get() =null

    val productReviewCount:Int?
        get() =null

    val ownersBenefitPrice:String? //회원 혜택가
        get() = salesPrice


    /**
     * Defaults to true, so only implementations that override it can fail this check.
     */
    fun validateAdultProduct(): Boolean = true

    /**
     * True only for the exact, case-sensitive code "CNSL" together with a positive price. For
     * example, "CNSL" with "0", or with a price that toIntOrZero turns into 0, gives false, and a
     * null sellTypeCode never matches.
     */
    fun shouldShowRentalPrice(): Boolean = (sellTypeCode == "CNSL") && toIntOrZero(originalPrice) > 0
}
