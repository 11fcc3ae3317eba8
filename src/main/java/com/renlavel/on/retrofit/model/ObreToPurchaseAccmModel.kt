/*
 * Maps a JSON response through Gson into a top-level status envelope holding a Data payload with a
 * list of Stmp entries. Every field is nullable with a null default, so absent keys stay null.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The three Any fields take whatever JSON shape arrives, such as a map, list, string or number.
 */
@Keep
data class ObreToPurchaseAccmModel(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessages")
    val subMessages: Any? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("dataCount")
    val dataCount: Any? = null,
    @SerializedName("data")
    val data: Data? = null
) {

    @Keep
    data class Data(
        @SerializedName("accmSucsCnt")
        val accmSucsCnt: Int? = null,
        @SerializedName("stmpList")
        val stmpList: List<Stmp>? = null,
        @SerializedName("success")
        val success: Boolean? = null
    ) {
        /**
         * Each entry pairs an stmpId with its counts and odDt string.
         */
        @Keep
        data class Stmp(
            @SerializedName("stmpId")
            val stmpId: String? = null,
            @SerializedName("accmCnt")
            val accmCnt: Int? = null,
            @SerializedName("adtnAccmCnt")
            val adtnAccmCnt: Int? = null,
            @SerializedName("odDt")
            val odDt: String? = null,
        )
    }
}
