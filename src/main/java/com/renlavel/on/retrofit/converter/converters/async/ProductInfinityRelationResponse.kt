/*
 * Gson-mapped response for a product list request: a status envelope of return code, messages and
 * count wraps a Data block that holds a title, a display flag, one highlighted product and a
 * product list. Every field is nullable with a null default, so absent JSON keys stay null.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class ProductInfinityRelationResponse (
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessage")
    val subMessage: List<String>? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("dataCount")
    val dataCount: Int? = null,
    @SerializedName("data")
    val data: Data? = null,
) {

    data class Data (
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("infinityWishRecomDispYn")
        val infinityWishRecomDispYn: String? = null,
        @SerializedName("wishProduct")
        val wishProduct: RawProductItem? = null,
        @SerializedName("dataList")
        val dataList: List<RawProductItem>? = null,
    )
}
