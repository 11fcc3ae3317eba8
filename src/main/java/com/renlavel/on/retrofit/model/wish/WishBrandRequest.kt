/*
 * Pairs a member number with a list of brand numbers that defaults to empty rather than null.
 */
package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class WishBrandRequest(
    var memberNo: String? = null,
    var brandNo: List<String> = emptyList()
)
