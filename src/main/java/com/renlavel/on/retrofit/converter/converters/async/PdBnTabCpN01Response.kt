/*
 * Gson model of a response envelope with a return code, messages and a count, plus data holding
 * remarks and a list of days. Each day carries its label text, a today flag kept as a raw string,
 * and its own list of display sets.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null instead of failing the parse.
 */
data class PdBnTabCpN01Response(
    @SerializedName("returnCode")
    val returnCode: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("subMessages")
    val subMessages: List<String>? = null,

    @SerializedName("messageType")
    val messageType: Any? = null,

    @SerializedName("dataCount")
    val dataCount: Int? = null,

    @SerializedName("data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("dayList")
        val dayList: List<DayItem>? = null,

        @SerializedName("remarks")
        val remarks: String? = null,
    ) {
        data class DayItem(
            @SerializedName("day")
            val day: String? = null,

            @SerializedName("dayText")
            val dayText: String? = null,

            @SerializedName("todayYn")
            val todayYn: String? = null,

            @SerializedName("dpLnkDpTgtSetList")
            val dpLnkDpTgtSetList: List<DpSet>? = null,
        )
    }
}
