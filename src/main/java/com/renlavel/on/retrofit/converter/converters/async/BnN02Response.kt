/*
 * Holds a JSON response read through Gson's SerializedName keys: a nullable data object with an
 * optional ad flag and a DpSet list.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet

data class BnN02Response(
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("isAd")
        val isAd: Boolean? = null,
        @SerializedName("dpLnkDpTgtSetList")
        val dpLnkDpTgtSetList: List<DpSet>? = null,
    )
}
