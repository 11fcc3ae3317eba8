package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 수량 할인 정보: from minQty items on, each is discounted by dcAmt (or dcRt percent).
 */
@Keep
data class SelectQuantityDiscountPromotionResponseModel(
    val minQty: Int? = null,
    val dcAmt: Long? = null,
    val dcRt: Float? = null,
)
