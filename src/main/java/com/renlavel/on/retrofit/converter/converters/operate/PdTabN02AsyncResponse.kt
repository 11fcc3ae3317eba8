/*
 * Gson model for a response whose "data" object holds a nullable list of DpSet under the key
 * dpLnkDpTgtSetList.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet

data class PdTabN02AsyncResponse(
    @SerializedName("data")
    val data: PdTabN02AsyncResponseData?,
){
    data class PdTabN02AsyncResponseData(
        @SerializedName("dpLnkDpTgtSetList")
        val dpLnkDpTgtSetList: List<DpSet>?
    )
}
