/*
 * Holds a reply with api code, result code and message strings, plus a nullable list of per-item
 * entries.
 */
package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class WishBrandResponse(
    var apiCode: String? = null,
    var resultCode: String? = null,
    var resultMsg: String? = null,
    var data: List<WishBrandResponseItem>?
) {
    /**
     * Each entry gives an item number with its count and status, all as nullable strings.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class WishBrandResponseItem(
        var count: String? = null,
        var itemNo: String? = null,
        var status: String? = null
    )
}
