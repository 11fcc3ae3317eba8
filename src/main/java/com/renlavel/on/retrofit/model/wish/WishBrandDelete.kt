/*
 * Pairs a member number with a single brand number; both default to null and stay mutable.
 */
package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class WishBrandDelete(
    var memberNo: String? = null,
    var brandNo: String? = null,
)
