package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * A time-limited benefit shown with a countdown until bnftEndDttm.
 */
@Keep
data class BnftNotiNudgingInfo(
    val bnftNotiText: String? = null,
    val bnftEndDttm: String? = null,
)
