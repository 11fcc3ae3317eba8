package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 수량 변경 혜택: the best price for the asked quantity.
 */
@Keep
data class SelectProductQtyChangeFavorInfoListResponseModel(
    val maxFvrPrc: Long? = null,
    val cardFavor: CardFavorInfoModel? = null,
)
