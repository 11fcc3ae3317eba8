package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * 부가 혜택: card, gift and L.POINT favors; rawJson keeps the unparsed "data" element.
 */
@Keep
data class AdditionFavorReturnModel(
    val cardFavor: CardFavorInfoModel?,
    val giftFavor: JsonElement?,
    val lpointFavor: LpointFavorInfoModel?,
) {
    var rawJson: JsonElement? = null
}
