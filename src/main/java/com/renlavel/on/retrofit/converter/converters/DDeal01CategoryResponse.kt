/*
 * Gson model of the d_deal_01 category list; any field the server leaves out stays null.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * d_deal_01 categories: one sub-tab per category; dshopNo and rnkhDshopNo select its product list.
 */
data class DDeal01CategoryResponse(
    @SerializedName("categoryList")
    val categoryList: List<Category>? = null,
) {
    /**
     * moduleContentAnalysisJsonData is kept as an untyped Gson JsonObject rather than a model
     * class.
     */
    data class Category(
        @SerializedName("title") val title: String? = null,
        @SerializedName("img") val img: String? = null,
        @SerializedName("dshopNo") val dshopNo: String? = null,
        @SerializedName("rnkhDshopNo") val rnkhDshopNo: String? = null,
        @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
    )
}
