/*
 * Minimal Gson model for the async quick-menu response; a null data field makes the converter send
 * empty module data.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet

data class QmuN01Response (
    @SerializedName("data") val data: Data?
) {
    data class Data (
        @SerializedName("dpLnkDpTgtSetList") val dpLnkDpTgtSetList: List<DpSet>? = null
    )
}
