package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * L.POINT 적립 혜택: the largest point to be earned and the purchase events that add to it.
 */
@Keep
data class LpointFavorInfoModel(
    val maxAccmPoint: Int? = null,
    val purchaseEventFavors: List<PurchaseEventFavorsInfo>? = null,
    /** Product favors; only those with a displayName are shown. */
    val productLpointFavors: List<LpointFavorsItem>? = null,
    /** Review events and the points each review kind earns. */
    val reviewLpointFavors: List<LpointFavorsItem>? = null,
)
