/*
 * Gson target for the product_twohalf_refresh response: one optional data object holding heading
 * texts, raw products, a more-view link and the refresh keywords. Every field defaults to null, so
 * a key missing from the JSON leaves its field null, and readers must check each level.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * product_twohalf_refresh: products recommended for a keyword. refreshKwdList lists the keywords
 * the refresh button cycles through, each with the URL of its own response.
 */
data class ProductTwohalfRefreshResponse(
    @SerializedName("data")
    val data: Data? = null,
) {
    /**
     * title and subTitle share the Text shape; pdList stays as RawProductItem, so any mapping to
     * view items happens outside this class.
     */
    data class Data(
        @SerializedName("title") val title: Text? = null,
        @SerializedName("subTitle") val subTitle: Text? = null,
        @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
        @SerializedName("moreView") val moreView: MoreView? = null,
        @SerializedName("refreshKwdList") val refreshKwdList: List<RefreshKwd>? = null,
    ) {
        data class Text(
            @SerializedName("text") val text: String? = null,
            @SerializedName("boldText") val boldText: String? = null,
        )

        /**
         * moduleContentAnalysisJsonData stays a raw JsonObject, so its keys pass through without a
         * typed shape.
         */
        data class MoreView(
            @SerializedName("text") val text: String? = null,
            @SerializedName("boldText") val boldText: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
        )

        /**
         * Only moreViewUrl is mapped, so Gson drops any other key of a keyword entry.
         */
        data class RefreshKwd(
            @SerializedName("moreViewUrl") val moreViewUrl: String? = null,
        )
    }
}
