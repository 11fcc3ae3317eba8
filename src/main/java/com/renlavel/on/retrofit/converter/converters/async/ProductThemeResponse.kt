/*
 * Gson model for the theme response. It has a top-level envelope with the data list and status
 * fields. Each Data entry holds a banner image, a product list, a title, a more-products flag and
 * a search URL, which the converter copies into its banner and swipe-list items.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.RawProductItem

data class ProductThemeResponse(
    @SerializedName("data") val dataList: List<Data>? = null,
    @SerializedName("dataCount") val dataCount: Any? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("messageType") val messageType: Any? = null,
    @SerializedName("returnCode") val returnCode: String? = null,
    @SerializedName("subMessages") val subMessages: List<String>? = null
) {
    data class Data(
        @SerializedName("dpPrirRnkg") val dpPrirRnkg: Any? = null,
        @SerializedName("img") val img: ImgData? = null,
        @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
        @SerializedName("title") val title: Title? = null,
        @SerializedName("morePd") val isMorePd: Boolean = false,
        @SerializedName("searchUrl") val searchUrl: String? = null
    ) {
        /**
         * Pairs the display text with analytics JSON, which the converter passes to the banner as
         * its title analysis data.
         */
        data class Title(
            @SerializedName("text") val text: String? = null,
            @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null
        )
    }
}
