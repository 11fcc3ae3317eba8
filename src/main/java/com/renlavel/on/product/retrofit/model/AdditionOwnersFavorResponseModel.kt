package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 보유 혜택 목록.
 */
@Keep
data class AdditionOwnersFavorResponseModel(
    val cardFavor: CardFavorInfoModel? = null,
)
