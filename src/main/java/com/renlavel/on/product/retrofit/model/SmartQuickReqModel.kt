package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 스마트퀵 거래처 조회 요청.
 */
@Keep
data class SmartQuickReqModel(
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val strCd: String? = null,
)
