/*
 * Gson model for the per-tab product fetch. Of its fields, the converter reads only data, as the
 * selected tab's product list, and treats a null value as empty.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class ProductTabTwohalfTitleProductResponse(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessage")
    val subMessage: List<String>? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("dataCount")
    val dataCount: String? = null,
    @SerializedName("data")
    val data: List<RawProductItem>? = null
)
