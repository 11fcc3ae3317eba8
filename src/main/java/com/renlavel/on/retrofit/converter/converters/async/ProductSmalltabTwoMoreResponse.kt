package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * product_smalltab_two_more: the module's title and sub title, its category sub tabs (each with
 * the searchUrl that loads its products), the products of the selected tab and the "more" button.
 * The same shape comes back for a tab's searchUrl. Every field is nullable.
 */
data class ProductSmalltabTwoMoreResponse(
    @SerializedName("data") val data: Data? = null,
) {
    data class Data(
        @SerializedName("title") val title: Title? = null,
        @SerializedName("subTitle") val subTitle: SubTitle? = null,
        @SerializedName("tabList") val tabList: List<Tab>? = null,
        @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
        @SerializedName("moreView") val moreView: MoreView? = null,
    ) {
        data class Title(@SerializedName("text") val text: String? = null)

        data class SubTitle(@SerializedName("text") val text: String? = null)

        data class Tab(
            @SerializedName("tabName") val tabName: String? = null,
            @SerializedName("searchUrl") val searchUrl: String? = null,
            @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
        )

        /**
         * The "more" button: its text with the bold part, the URL of the all-view popup and the
         * popup's title, which the converter fills from that popup's response.
         */
        data class MoreView(
            @SerializedName("text") val text: String? = null,
            @SerializedName("boldText") val boldText: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
        ) {
            var popupTitleText: String? = null
            var popupBoldText: String? = null
        }
    }
}
