package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 즉시배송 가능 여부 조회 요청.
 */
@Keep
data class PossibleQuickRequestData(
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val trNo: String? = null,
    val lrtrNo: String? = null,
)
