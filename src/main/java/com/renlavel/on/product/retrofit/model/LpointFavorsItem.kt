package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One L.POINT earning favor of the benefit module: a review event (points for a basic, picture and
 * video review) or a product favor with its own display name and highlighted point text.
 * [type] is not sent by the server: 0 marks a review favor, 1 a product favor.
 */
@Keep
data class LpointFavorsItem(
    val evNm: String? = null,
    val displayName: String? = null,
    val highlightPoint: String? = null,
    val reviewBasicPoint: Int? = null,
    val reviewPicPoint: Int? = null,
    val reviewVideoPoint: Int? = null,
) {
    var type: Int = 0
}
