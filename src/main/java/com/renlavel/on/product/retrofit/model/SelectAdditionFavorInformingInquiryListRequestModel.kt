package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 부가 혜택 안내 조회 요청.
 */
@Keep
data class SelectAdditionFavorInformingInquiryListRequestModel(
    val mbNo: String? = null,
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val trNo: String? = null,
    val slPrc: Long? = null,
)
