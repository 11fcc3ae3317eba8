package com.renlavel.on.retrofit.converter.converters

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * product_tab_twohalf_title: title, subtitle and tabs; the first tab's products come with the
 * response, the others are loaded from the tab's searchUrl.
 */
data class ProductTabTwohalfTitleResponse(
    @SerializedName("data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("title") val title: Text? = null,
        @SerializedName("subTitle") val subTitle: Text? = null,
        @SerializedName("tabList") val tabList: List<Tab>? = null,
    )

    data class Text(
        @SerializedName("text") val text: String? = null,
    )

    data class Tab(
        @SerializedName("tabName") val tabName: String? = null,
        @SerializedName("searchUrl") val searchUrl: String? = null,
        @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
        @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
    )
}
