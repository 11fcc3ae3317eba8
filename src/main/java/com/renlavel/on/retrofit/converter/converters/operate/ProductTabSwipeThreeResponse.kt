/*
 * Gson models of the swipe tab response. Data holds the title, the subtitle, the tabs and an
 * optional more link, with Text, Tab and MoreView nested inside it. Every field is nullable with a
 * null default.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * product_tab_swipe_three: title, tabs (the first one with its products, the others loaded from
 * searchUrl) and an optional "more" link.
 */
data class ProductTabSwipeThreeResponse(
    @SerializedName("data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("title") val title: Text? = null,
        @SerializedName("subTitle") val subTitle: Text? = null,
        @SerializedName("tabList") val tabList: List<Tab>? = null,
        @SerializedName("moreView") val moreView: MoreView? = null,
    ) {
        data class Text(
            @SerializedName("text") val text: String? = null,
            @SerializedName("boldText") val boldText: String? = null,
        )

        /**
         * pdList and searchUrl are both nullable. Which of them a given tab uses is left to the
         * code that reads this model.
         */
        data class Tab(
            @SerializedName("tabName") val tabName: String? = null,
            @SerializedName("searchUrl") val searchUrl: String? = null,
            @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
            @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
        )

        /**
         * MoreView has the same text and bold text as Text. It adds the target url and an
         * analytics object.
         */
        data class MoreView(
            @SerializedName("text") val text: String? = null,
            @SerializedName("boldText") val boldText: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
        )
    }
}
