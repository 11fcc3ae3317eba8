/*
 * Gson model of the d_search_05 brand tab; each Brand holds its display fields as strings and its
 * products as DSearch05Product, which toProductRawItem turns into list products.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** The brand tab of d_search_05: the ranked brands, each with its best products. */
data class DSearch05BrandResponse(
    @SerializedName("brandList") val brandList: List<Brand>? = null,
) {
    /**
     * brandRank comes as a string, not a number. pdList and moduleContentAnalysisJsonData are null
     * when the server leaves them out.
     */
    data class Brand(
        @SerializedName("brandRank") val brandRank: String? = null,
        @SerializedName("brandName") val brandName: String? = null,
        @SerializedName("brandImgUrl") val brandImgUrl: String? = null,
        @SerializedName("brandDispType") val brandDispType: String? = null,
        @SerializedName("landingUrl") val landingUrl: String? = null,
        @SerializedName("modDate") val modDate: String? = null,
        @SerializedName("pdList") val pdList: List<DSearch05Product>? = null,
        @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
    )
}
