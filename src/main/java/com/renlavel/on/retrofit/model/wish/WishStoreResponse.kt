/*
 * Reply body with the same three result strings as WishResponse, plus one item per entry giving
 * its status, trNo and lrtrNo.
 */
package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * items has no default, so every constructor call must pass it, even as null.
 */
@Keep
@StabilityInferred(parameters = 0)
data class WishStoreResponse(
    var apiCode: String? = null,
    var resultCode: String? = null,
    var resultMsg: String? = null,
    var items: List<WishStoreResponseItem>?,
) {
    @Keep
    @StabilityInferred(parameters = 0)
    data class WishStoreResponseItem(
        var status: String? = null,
        var trNo: String? = null,
        var lrtrNo: String? = null,
    )
}
