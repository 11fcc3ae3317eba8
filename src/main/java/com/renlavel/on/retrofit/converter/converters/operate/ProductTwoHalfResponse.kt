/*
 * Gson models of the two-and-a-half response, nested as Model with a head area, a product wrapper
 * and a more link. Every field defaults to null.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * product_twohalf: a title area and the recommended products, shown two and a half per screen;
 * rankDpYn "Y" shows rank numbers.
 */
data class ProductTwoHalfResponse(
    @SerializedName("data")
    val data: Model? = null,
) {
    /**
     * rankDpYn and unitType are kept as plain strings, and their values are not checked here.
     */
    data class Model(
        @SerializedName("headAreaText") val headAreaText: HeadAreaText? = null,
        @SerializedName("pdList") val pdList: PdList? = null,
        @SerializedName("moreView") val moreView: MoreView? = null,
        @SerializedName("rankDpYn") val rankDpYn: String? = null,
        @SerializedName("unitType") val unitType: String? = null,
    ) {
        data class HeadAreaText(
            @SerializedName("titleText") val titleText: Text? = null,
            @SerializedName("subTitleText") val subTitleText: Text? = null,
        )

        data class Text(
            @SerializedName("text") val text: String? = null,
            @SerializedName("boldText") val boldText: String? = null,
        )

        /**
         * The products arrive wrapped in an object under dataList rather than as a bare list,
         * matching the JSON shape.
         */
        data class PdList(
            @SerializedName("dataList") val dataList: List<RawProductItem>? = null,
        )

        /**
         * moreViewUrl and moreViewType are both optional, so a missing URL comes through as null.
         */
        data class MoreView(
            @SerializedName("moreViewUrl") val moreViewUrl: String? = null,
            @SerializedName("moreViewType") val moreViewType: String? = null,
        )
    }
}
