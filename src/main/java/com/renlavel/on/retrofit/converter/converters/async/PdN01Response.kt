/*
 * Gson model for async and refresh responses. Data carries the display sets that supply products,
 * an optional title and ad flag, and a refresh button whose text and url feed the refresh entity;
 * every field may be null.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet

/**
 * PdN01 응답 데이터 클래스
 */
data class PdN01Response(
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("dpLnkDpTgtSetList") val dpLnkDpTgtSetList: List<DpSet>? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("ad") val ad: Boolean? = null,
        @SerializedName("refreshButton") val refreshButton: RefreshButton? = null
    ) {
        data class RefreshButton(
            @SerializedName("text") val text: String? = null,
            @SerializedName("url") val url: String? = null
        )
    }
}
