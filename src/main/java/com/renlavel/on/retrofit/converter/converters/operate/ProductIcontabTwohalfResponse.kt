package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * product_icontab_twohalf: the member's recently viewed products as image tabs, and for the
 * selected one (pageNo, 1-based) the related products shown two by two. A tab's callUrl loads
 * the same response for that tab.
 */
data class ProductIcontabTwohalfResponse(
    @SerializedName("data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("title") val title: Text? = null,
        @SerializedName("subTitle") val subTitle: Text? = null,
        @SerializedName("moreViewButton") val moreViewButton: Text? = null,
        @SerializedName("pageNo") val pageNo: Int? = null,
        @SerializedName("recentPdList") val recentPdList: List<RecentPd>? = null,
        @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
    ) {
        data class Text(
            @SerializedName("text") val text: String? = null,
            @SerializedName("boldText") val boldText: String? = null,
            @SerializedName("textColor") val textColor: String? = null,
            @SerializedName("linkUrl") val linkUrl: String? = null,
        )

        /** One tab: the recently viewed product and the URL of its page. */
        data class RecentPd(
            @SerializedName("recentPd") val recentPd: RawProductItem? = null,
            @SerializedName("callUrl") val callUrl: String? = null,
            @SerializedName("tabAnalysisJsonData") val tabAnalysisJsonData: JsonObject? = null,
        ) {
            var isSelect: Boolean = false
        }
    }
}
