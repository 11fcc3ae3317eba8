/*
 * Gson model for a category reply, where the "data" array maps to categoryList. Each entry carries
 * display ids and names, yes/no flags kept as strings, depth and priority numbers, a follow-up URL
 * and a raw JSON object for analysis. Every field is nullable.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("data")
    val categoryList: List<Category>? = null,
) {
    data class Category(
        @SerializedName("dispCatId")
        val dispCatId: String? = null,

        @SerializedName("dispCatNm")
        val dispCatNm: String? = null,

        @SerializedName("leafYn")
        val leafYn: String? = null,

        @SerializedName("useYn")
        val useYn: String? = null,

        @SerializedName("siteId")
        val siteId: String? = null,

        @SerializedName("mallId")
        val mallId: String? = null,

        @SerializedName("dispYn")
        val dispYn: String? = null,

        @SerializedName("searchPageUrl")
        val searchPageUrl: String? = null,

        @SerializedName("depthNo")
        val depthNo: Int? = null,

        @SerializedName("prioRnk")
        val prioRnk: Int? = null,

        @SerializedName("rnklCatInfoApiUrl")
        val rnklCatInfoApiUrl: String? = null,

        @SerializedName("moduleContentAnalysisJsonData")
        val moduleContentAnalysisJsonData: JsonObject? = null,

        ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy; CategoryConverter
         * sets it after decoding.
         */
        var isSelected: Boolean = false
    }
}
