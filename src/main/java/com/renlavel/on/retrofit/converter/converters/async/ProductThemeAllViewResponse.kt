/*
 * Maps the response read by ProductThemeAllViewConverter. The JSON "data" key is read straight
 * into pdList as a product array, and each field defaults to null.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class ProductThemeAllViewResponse(
    @SerializedName("data")
    val pdList: List<RawProductItem>? = null,
    @SerializedName("dataCount")
    val dataCount: Any? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("subMessages")
    val subMessages: List<String>? = null
)
