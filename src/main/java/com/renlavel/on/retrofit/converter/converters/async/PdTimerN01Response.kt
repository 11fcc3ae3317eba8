/*
 * Gson model for the async timer response: data wraps dpLnkDpTgtSetList, which defaults to null
 * when absent.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet

@StabilityInferred(parameters = 0)
data class PdTimerN01Response(
    @SerializedName("data")
    val data: Data?
) {
    @StabilityInferred(parameters = 0)
    data class Data(
        @SerializedName("dpLnkDpTgtSetList")
        val dpLnkDpTgtSetList: List<DpSet>? = null
    )
}
