/*
 * Maps a JSON response through Gson into a return code, a message, untyped extra fields and a
 * nested Data holding one nullable count.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys missing from the JSON leave it null.
 */
@Keep
data class ObreToCountModel(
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
    val data: Data? = null,
) {
    @Keep
    data class Data(
        @SerializedName("stmpAccmCnt")
        val stmpAccmCnt: Int? = null,
    )
}
