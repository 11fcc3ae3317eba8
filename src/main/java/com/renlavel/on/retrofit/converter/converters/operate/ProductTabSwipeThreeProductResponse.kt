/*
 * Gson model for the product list fetched from a tab's searchUrl; changeTab reads only data, and a
 * null data becomes an empty list, which shows the empty-state view.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class ProductTabSwipeThreeProductResponse(
    @SerializedName("data")
    val `data`: List<RawProductItem>? = null,
    @SerializedName("dataCount")
    val dataCount: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("subMessages")
    val subMessages: List<String>? = null
)
