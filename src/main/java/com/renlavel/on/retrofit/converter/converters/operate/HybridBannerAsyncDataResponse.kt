/*
 * Gson-mapped response with optional data holding a display set list, where both default to null
 * when absent.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet

data class HybridBannerAsyncDataResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("dpLnkDpTgtSetList")
        val dpLnkDpTgtSetList: List<DpSet>? = null
    )
}
