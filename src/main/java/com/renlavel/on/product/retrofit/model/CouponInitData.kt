package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The coupon state a product page hands to the coupon web page (sent to it as JSON). aplyStdDttm is
 * the date-time the benefits are worked out at; aplyStdDttmCurrent is the one in force now.
 */
@Keep
data class CouponInitData(
    var aplyStdDttm: String? = null,
    var aplyStdDttmCurrent: String? = null,
) : Serializable
