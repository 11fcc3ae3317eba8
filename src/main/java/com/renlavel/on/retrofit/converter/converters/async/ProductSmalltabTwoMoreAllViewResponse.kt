package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * The all-view popup of product_smalltab_two_more: its title (text with a bold part) and all the
 * products. Every field is nullable.
 */
data class ProductSmalltabTwoMoreAllViewResponse(
    @SerializedName("data") val data: Data? = null,
) {
    data class Data(
        @SerializedName("title") val title: Title? = null,
        @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
    )

    data class Title(
        @SerializedName("text") val text: String? = null,
        @SerializedName("boldText") val boldText: String? = null,
    )
}
