package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 최대 혜택 조회 요청 for a sale price and quantity.
 */
@Keep
data class SelectProductMaxFavorInforRequesteModel(
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val slPrc: Long? = null,
    val slQty: Long? = null,
)
