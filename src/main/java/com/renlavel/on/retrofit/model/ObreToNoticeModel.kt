/*
 * Describes the notice response Gson builds from JSON: the same return-code envelope, but data
 * nests a list of Notice entries, and each entry is a set of optional strings.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObreToNoticeModel(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessages")
    val subMessages: Any? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("dataCount")
    val dataCount: Any? = null,
    @SerializedName("data")
    val `data`: Data? = null
) {
    /**
     * Both the list and its entries are nullable, so callers must guard each level before reading
     * a notice.
     */
    @Keep
    data class Data(
        @SerializedName("noticeList")
        val noticeList: List<Notice?>? = null
    ) {
        /**
         * Each property maps one JSON key, and a key missing from the response leaves its property
         * null instead of failing the parse.
         */
        @Keep
        data class Notice(
            @SerializedName("notiNm")
            val notiNm: String? = null,
            @SerializedName("notiCtnt")
            val notiCtnt: String? = null,
            @SerializedName("infmDvsCd")
            val infmDvsCd: String? = null,
            @SerializedName("lnkUrl")
            val lnkUrl: String? = null,
            @SerializedName("lnkTypCd")
            val lnkTypCd: String? = null,
            @SerializedName("boldStr")
            val boldStr: String? = null,
            @SerializedName("bckgrndImgUrl")
            val bckgrndImgUrl: String? = null,
        )
    }
}
