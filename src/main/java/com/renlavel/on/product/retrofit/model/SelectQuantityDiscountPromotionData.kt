package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 수량 할인 프로모션 조회 요청.
 */
@Keep
data class SelectQuantityDiscountPromotionData(
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val trNo: String? = null,
    val slPrc: Long? = null,
)
