/*
 * Maps a product tab response's JSON through Gson: status fields wrap a Data object whose
 * recommendData holds categories, products and a next-page URL. Every field is nullable, so
 * callers check each level.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * messageType is typed Any, so Gson fills it with whatever JSON shape arrives.
 */
data class ProductSmalltabTwoResponse(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessage")
    val subMessage: List<String?>? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("dataCount")
    val dataCount: String? = null,
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("recommendData")
        val recommendData: RecommendData? = null,
    )

    /**
     * One page of results; nextPageURL points to the following page.
     */
    data class RecommendData(
        @SerializedName("dispCateList")
        val dispCateList: List<CategoryData?>? = null,
        @SerializedName("pdList")
        val pdList: List<RawProductItem?>? = null,
        @SerializedName("nextPageURL")
        val nextPageURL: String? = null
    )
    /**
     * Categories nest: the subDispCateList key fills subTabList with further CategoryData, and
     * tabAnalysisJsonData stays an untyped JsonObject.
     */
    data class CategoryData(
        @SerializedName("dispLrgCateNo")
        val dispLrgCateNo: String? = null,
        @SerializedName("dispLrgCateNm")
        val dispLrgCateNm: String? = null,  // tab명
        @SerializedName("rank")
        val rank: String? = null,
        @SerializedName("dispLrgCateURL")
        val dispLrgCateURL: String? = null,
        @SerializedName("subDispCateList")
        val subTabList: List<CategoryData?>? = null, // 카테고리
        @SerializedName("tabAnalysisJsonData")
        val moduleContentAnalysisJsonData: JsonObject? = null,
        )
}
