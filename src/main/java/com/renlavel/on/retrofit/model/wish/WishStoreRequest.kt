/*
 * Request body pairing one memberNo with a list of entries, so that several trNo and lrtrNo pairs
 * go in a single request.
 */
package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class WishStoreRequest(
    var memberNo: String? = null,
    var data: List<WishStoreRequestItem>? = null,
) {
    /**
     * One entry of data; both fields default to null.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class WishStoreRequestItem(
        var trNo: String? = null,
        var lrtrNo: String? = null,
    )
}
