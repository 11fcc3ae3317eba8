/*
 * Gson model for a recommendation response that also supplies the all-view popup title. The
 * converter fills in userName after parsing, and the title getter reads it on each access.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class DCxReco15Response(
    @SerializedName("data")
    val data: DCxReco15Data?
) : RecoPopupTitle {

    data class DCxReco15Data(
        @SerializedName("pdList")
        val pdList: List<RawProductItem>?,
        @SerializedName("title")
        val title: String?
    )

    var userName: String = ""

    override val allViewTitle: String get() {
        return "${userName}님을 위한 추천 상품"
    }

    override val allViewTitleEmphasis: String? get() {
        return null
    }

}
