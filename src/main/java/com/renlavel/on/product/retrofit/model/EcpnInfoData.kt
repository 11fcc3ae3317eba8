package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Validity of an e-coupon product: a number of days from issue, or a period.
 */
@Keep
data class EcpnInfoData(
    val vldNday: String? = null,
    val vldPrdStrtDttm: String? = null,
    val vldPrdEndDttm: String? = null,
    // Hours of the day and weekdays the coupon can be used on.
    val vldPrdUseStrtTm: String? = null,
    val vldPrdUseEndTm: String? = null,
    val vldPrdUseWkdyNm: String? = null,
)
