/*
 * Models one autocomplete suggestion read by Gson. Each JSON key is bound through SerializedName,
 * and Keep retains the classes for reflective mapping. Nested Meta and GoodsCount carry
 * per-suggestion tag data and per-branch counts. Mutable callbacks let a consumer attach handlers
 * after parsing.
 */
package com.renlavel.on.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchAutoCompleteData(
    @SerializedName("keyword")
    val keyword: String?,
    @SerializedName("mRandingUrl")
    val mRandingUrl: String?,
    @SerializedName("meta")
    val meta: Meta?,
    @SerializedName("pcRandingUrl")
    val pcRandingUrl: String?,
    @SerializedName("searchKeyword")
    val searchKeyword: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("goodsCount")
    val goodsCount: List<GoodsCount>?

) {
    /**
     * The callbacks and mallNo sit in the class body, so the generated equals, hashCode, toString
     * and copy ignore them. A copied instance gets them reset to their initializers.
     */
    var keywordEventInvoker: ((@ParameterName("keyword") SearchAutoCompleteData) -> Unit)? = null
    var rearrangeKeywordCallBack: ((@ParameterName("Rearrange Keyword") SearchAutoCompleteData) -> Unit)? =
        null
    var registerKeywordCallBack: ((String, String) -> Unit)? =
        null
    var notifyForAutoCompleteAddIcon: ((@ParameterName("Add Icon for Suggestions") String) -> Unit)? =
        null

    var mallNo: String = ""

    @Keep
    data class Meta(
        @SerializedName("end")
        val end: Int?,
        @SerializedName("highlight")
        val highlight: String?,
        @SerializedName("start")
        val start: Int?,
        @SerializedName("tag")
        val tag: String?
    )

    /**
     * Pairs a branchID with its goodsCount. Either may be null when the key is absent from the
     * JSON.
     */
    @Keep
    data class GoodsCount(
        @SerializedName("branchID")
        val branchID: String?,
        @SerializedName("goodsCount")
        val goodsCount: Int?
    )
}
