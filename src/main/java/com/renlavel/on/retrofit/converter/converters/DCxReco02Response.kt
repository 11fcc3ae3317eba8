/*
 * Gson-mapped recommendation response with a title, bold text and a list of keyword groups, where
 * each group pairs a keyword and its code with its raw products.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class DCxReco02Response(
    @SerializedName("pdResult")
    val pdResultList: List<PdResult>? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("boldText")
    val boldText: String? = null,
) {
    data class PdResult(
        @SerializedName("pdList")
        var pdList: List<RawProductItem>? = null,

        @SerializedName("keyWord")
        var keyword: String? = null,

        @SerializedName("kwdCd")
        var kwdCd: String? = null,
    )
}
