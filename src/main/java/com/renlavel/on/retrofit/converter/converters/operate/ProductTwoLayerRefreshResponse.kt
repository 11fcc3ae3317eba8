/*
 * Gson response model for a product module with a title, a subtitle, a "more view" link, a page
 * number, a product list and a recent product. Every property is nullable and defaults to null,
 * and each maps to the JSON key named in its @SerializedName, so callers must handle any missing
 * key.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class ProductTwoLayerRefreshResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("mallNo")
        val mallNo : Int? = null,
        @SerializedName("moreView")
        val moreView : MoreView? = null,
        @SerializedName("pageNo")
        val pageNo : Int? = null,
        @SerializedName("pdList")
        val pdList: List<RawProductItem>? = null,
        @SerializedName("recentPd")
        val recentPd : RawProductItem? = null,
        @SerializedName("recentPdCount")
        val recentPdCount : Int? = null,
        @SerializedName("subTitle")
        val subTitle: SubTitle? = null,
        @SerializedName("title")
        val title: Title? = null
    ) {
        /**
         * moduleContentAnalysisJsonData stays a raw Gson JsonObject rather than a typed class, so
         * readers must pull fields from it by key.
         */
        data class MoreView(
            @SerializedName("boldText")
            val boldText: String? = null,
            @SerializedName("text")
            val text: String? = null,
            @SerializedName("url")
            val url: String? = null,
            @SerializedName("moduleContentAnalysisJsonData")
            val moduleContentAnalysisJsonData: JsonObject? = null,
        )

        data class SubTitle(
            @SerializedName("text")
            val text: String? = null
        )

        data class Title(
            @SerializedName("text")
            val text: String? = null
        )
    }
}
