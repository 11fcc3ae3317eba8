/*
 * Gson models of the tab contents response, nested as Data, then Tab, then a list of TabData
 * blocks. Text and Image sit at the top level and are shared by the module title, the subtitle,
 * and each block's shop title and banner. Every field defaults to null, so a response that lacks
 * any level leaves that level null.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * product_tab_contents_comb: tabs of shops; each tab holds blocks made of a shop title, a shop
 * banner and a product list.
 */
data class ProductTabContentsCombResponse(
    @SerializedName("data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("title") val title: Text? = null,
        @SerializedName("subTitle") val subTitle: Text? = null,
        @SerializedName("tabList") val tabList: List<Tab>? = null,
    ) {
        /**
         * tabAnalysisJsonData is the tab's own analytics object. It is separate from the ones
         * carried by the Text and Image values inside the tab's blocks.
         */
        data class Tab(
            @SerializedName("tabName") val tabName: String? = null,
            @SerializedName("tabAnalysisJsonData") val tabAnalysisJsonData: JsonObject? = null,
            @SerializedName("tabData") val tabData: List<TabData>? = null,
        )

        /**
         * All five fields are optional, so a block may carry its shop title or banner as text, as
         * an image, as both or as neither.
         */
        data class TabData(
            @SerializedName("shopTitleText") val shopTitleText: Text? = null,
            @SerializedName("shopTitleImage") val shopTitleImage: Image? = null,
            @SerializedName("shopBannerText") val shopBannerText: Text? = null,
            @SerializedName("shopBannerImage") val shopBannerImage: Image? = null,
            @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
        )
    }

    data class Text(
        @SerializedName("text") val text: String? = null,
        @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
    )

    /**
     * lnkUrl is the link of this image. It sits beside the image's own analytics data.
     */
    data class Image(
        @SerializedName("imgFullUrl") val imgFullUrl: String? = null,
        @SerializedName("lnkUrl") val lnkUrl: String? = null,
        @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
    )
}
