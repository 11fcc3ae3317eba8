package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 상담하기 요청 모델
 */
@Keep
data class ConsultReqModel(
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val odQty: Long = 0,
    val pdAdtnOptJsn: String? = null
)
