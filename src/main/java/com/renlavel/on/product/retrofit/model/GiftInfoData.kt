package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Gifts of a product: essential (always given), chosen by the buyer, and first-come sequential.
 */
@Keep
data class GiftInfoData(
    val estlGiftList: List<ProductGift>? = null,
    val chcGiftList: List<ProductGift>? = null,
    val seqGiftList: List<ProductGift>? = null,
)
