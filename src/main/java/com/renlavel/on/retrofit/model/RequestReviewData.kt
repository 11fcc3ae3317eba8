/*
 * Wraps a reassignable, non-null list of spdNos strings, which Gson would key by the property
 * name.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class RequestReviewData(
    var spdNos: List<String>
)
