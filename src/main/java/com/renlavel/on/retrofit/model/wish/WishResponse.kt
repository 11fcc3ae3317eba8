/*
 * Reply body with nullable apiCode, resultCode and resultMsg strings, each defaulting to null.
 */
package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class WishResponse(
    var apiCode: String? = null,
    var resultCode: String? = null,
    var resultMsg: String? = null,
)
