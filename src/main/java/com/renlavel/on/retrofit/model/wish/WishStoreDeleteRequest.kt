/*
 * Request body carrying memberNo, tradeNo and lrtrNo as nullable strings, each null unless set.
 */
package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class WishStoreDeleteRequest(
    var memberNo: String? = null,
    var tradeNo: String? = null,
    var lrtrNo: String? = null,
)
