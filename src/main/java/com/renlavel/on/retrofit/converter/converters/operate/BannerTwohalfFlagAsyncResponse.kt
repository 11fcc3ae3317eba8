/*
 * Gson model of the asynchronous response; every field is nullable with a null default, so absent
 * JSON keys leave null.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet

/**
 * 행사 타입 1:2 or 2:1
 */

data class BannerTwohalfFlagAsyncResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("dpLnkDpTgtSetList")
        val dpLnkDpTgtSetList: List<DpSet>? = null
    )
}
