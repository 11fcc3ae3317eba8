package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 리뷰/문의 건수 조회 요청.
 */
@Keep
data class ReviewAndQnaCountReqModel(
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val mallNo: String? = null,
)
