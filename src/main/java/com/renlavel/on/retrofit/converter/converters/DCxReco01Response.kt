package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class DCxReco01Response(
    /*
     *   title                   String          모듈 구역 타이틀
     *   boldText                String          굵은 글씨 부분
     *   subTitle                String          서브 타이틀
     *   morePd                  boolean         다수 상품 전체보기(Y/N)
     *   popupTitle              String          popup Title
     *   popupBoldText           String          popup 굵은 글씨 부분
     *   moreLinkUrl             String          전체 보기 팝업 URL
     *   pdList                  Object          상품 리스트
     *      dataList             Array           상품 목록
     */

    @SerializedName(value = "title")
    var title: String? = null,

    @SerializedName(value = "boldText")
    var boldText: String? = null,

    @SerializedName(value = "subTitle")
    var subTitle: String? = null,

    @SerializedName(value = "morePd")
    var morePd: Boolean? = false,

    @SerializedName(value = "popupTitle")
    var popupTitle: String? = null,

    @SerializedName(value = "popupBoldText")
    var popupBoldText: String? = null,

    @SerializedName(value = "moreLinkUrl")
    var moreLinkUrl: String? = null,

    @SerializedName(value = "pdList")
    val pdList: PdList? = null
) : RecoPopupTitle {

    /**
     * Falls back to the title followed by "전체보기" when popupTitle is null or empty.
     */
    override val allViewTitle: String
        get() = popupTitle.isNullOrEmpty()
            .let {
                // The non-null assertion cannot throw, as this branch runs only when popupTitle is
                // non-empty.
                if (it) "$title 전체보기" else popupTitle!!
            }

    override val allViewTitleEmphasis: String?
        get() = popupBoldText.isNullOrEmpty()
            .let {
                // Falls back to boldText when popupBoldText is null or empty, so the result may
                // still be null.
                if (it) boldText else popupBoldText
            }

    data class PdList(
        @SerializedName(value = "dataList")
        var dataList: List<RawProductItem>?
    )
}
