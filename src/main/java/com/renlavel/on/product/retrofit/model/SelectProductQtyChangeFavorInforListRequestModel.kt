package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 수량 변경 혜택 조회 요청 (older form of SelectProductQtyChangeFavorInfoListRequestModel).
 */
@Keep
data class SelectProductQtyChangeFavorInforListRequestModel(
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val slPrc: Long? = null,
    val slQty: Long? = null,
)
