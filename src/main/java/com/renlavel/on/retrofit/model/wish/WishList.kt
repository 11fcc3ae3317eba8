/*
 * Maps a JSON reply, by its SerializedName keys, into result fields and a nested Data block of
 * product strings.
 */
package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Most fields are typed Any?, so Gson fills each with whatever JSON shape arrives, such as a
 * string, number, map or list, and readers must check the type first. Every field defaults to
 * null, so a missing key leaves null.
 */
@Keep
@StabilityInferred(parameters = 0)
data class WishList(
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
    @SerializedName("apiCode")
    val apiCode: Any? = null,
    @SerializedName("resultCode")
    val resultCode: Any? = null,
    @SerializedName("resultMsg")
    val resultMsg: Any? = null,
    @SerializedName("items")
    val items: Any? = null
) {
    /**
     * Only the products list is read from the data object; Gson skips any other keys inside it.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class Data(
        @SerializedName("products")
        val products: List<String>? = null
    )
}
