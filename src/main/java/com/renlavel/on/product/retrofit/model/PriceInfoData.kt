package com.renlavel.on.product.retrofit.model

/**
 * The price block of a product detail: sale price and the totals after immediate and additional
 * discounts, the regular-delivery discount, unit-price capacity, the margin rates that the benefit
 * request sends back, and the products the discounts apply to.
 */
data class PriceInfoData(
    var slPrc: Long? = null,
    var immdDcAplyTotAmt: Long? = null,
    var adtnDcAplyTotAmt: Long? = null,
    var fprdDvDcAmt: Long? = null,
    var pdCapa: Int? = null,
    var stdCapa: Int? = null,
    var stdUtNm: String? = null,
    var sfcoPdMrgnRt: Float? = null,
    var sfcoPdLwstMrgnRt: Float? = null,
    var afflMrgnRt: Float? = null,
    var afflLwstMrgnRt: Float? = null,
    var aplyBestPrcChk: String? = null,
    var discountApplyProductList: List<DiscountApplyProductListItemData>? = null,
)
