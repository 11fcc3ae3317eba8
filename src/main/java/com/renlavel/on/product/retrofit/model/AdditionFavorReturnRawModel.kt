package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * The "data" element of the addition-favor response as Gson reads it.
 */
@Keep
data class AdditionFavorReturnRawModel(
    val cardFavor: CardFavorInfoModel? = null,
    val giftFavor: JsonElement? = null,
    val lpointFavor: LpointFavorInfoModel? = null,
)
