package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 프로모션 사은품 목록.
 */
@Keep
data class FreeGiftResponseModel(
    val giftList: List<PromotionGiftList>? = null,
)
