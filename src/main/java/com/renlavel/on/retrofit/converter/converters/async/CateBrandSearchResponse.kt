/*
 * Gson models of the category brand search response. Data holds the list of first letters, the
 * grouped results and a count. Each SearchResult pairs a first letter with its brands, and each
 * Brand carries its number, names, two flags and analytics data. Every field defaults to null, so
 * a key missing from the JSON is left null.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Category brand search: the first letters of the brand names (consonants or A-Z) and the brands
 * grouped by that first letter.
 */
data class CateBrandSearchResponse(
    @SerializedName("data")
    val data: Data? = null,
) {
    /**
     * searchResultCount is typed as a String, so it is kept exactly as sent and is not checked as
     * a number here.
     */
    data class Data(
        @SerializedName("consonantList") val consonantList: List<String>? = null,
        @SerializedName("searchResult") val searchResult: List<SearchResult>? = null,
        @SerializedName("searchResultCount") val searchResultCount: String? = null,
    )

    /**
     * firstWordType is the group's first letter. brandList can be null or empty for a group.
     */
    data class SearchResult(
        @SerializedName("firstWordType") val firstWordType: String? = null,
        @SerializedName("brandList") val brandList: List<Brand>? = null,
    )

    /**
     * officialBrndStoreYn and deptBrndStoreYn are plain strings, not Booleans, so their values are
     * not checked here.
     */
    data class Brand(
        @SerializedName("brandNo") val brandNo: String? = null,
        @SerializedName("brdNm") val brdNm: String? = null,
        @SerializedName("brdEnNm") val brdEnNm: String? = null,
        @SerializedName("officialBrndStoreYn") val officialBrndStoreYn: String? = null,
        @SerializedName("deptBrndStoreYn") val deptBrndStoreYn: String? = null,
        @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
    )
}
