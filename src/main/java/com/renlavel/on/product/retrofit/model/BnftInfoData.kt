package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Benefit information of a product.
 */
@Keep
data class BnftInfoData(
    val eventItemsInfo: EventItemsInfo? = null,
    val lpointNotiInfo: LpointNotiInfoData? = null,
    val bnftNotiNudgingInfo: BnftNotiNudgingInfo? = null,
)
