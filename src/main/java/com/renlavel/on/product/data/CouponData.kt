package com.renlavel.on.product.data

import androidx.annotation.Keep

/**
 * Coupon state of the purchase price: the price after the coupon, and fboxBtnEpsrCd, which tells
 * what the coupon button shows (for example "CPN_BRWS").
 */
@Keep
data class CouponData(
    val couponPrice: String? = null,
    val fboxBtnEpsrCd: String? = null,
)
