package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 스마트퀵 거래처: the trade number that serves the request.
 */
@Keep
data class SmartQuickResModel(
    val trNo: String? = null,
    val lrtrNo: String? = null,
)
