/*
 * Gson-mapped response for the brand product recommendation, exposing popup title values through
 * RecoPopupTitle. The all-view title is the title with a fixed "전체보기" suffix, and the emphasis is
 * the bold text.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class DCxReco03Response (
    @SerializedName("recommPct001")
    var recommPct001: String?,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("boldText")
    val boldText: String? = null,

    @SerializedName("scatNo")
    val scatNo : String? = null,

    @SerializedName("cateNm")
    var cateNm : String? = null,

    @SerializedName("brdPdList")
    val brdPdList: List<RawProductItem>? = null,
) : RecoPopupTitle {

    /**
     * Computed on each access from the current title; it is not a serialized field.
     */
    override val allViewTitle: String
        get() = "$title 전체보기"

    override val allViewTitleEmphasis: String?
        get() = boldText

}
