/*
 * Gson builds these nested nullable data classes from a keyword-product response, matching each
 * JSON key named in @SerializedName. The envelope carries a data payload plus count, message and
 * return code. The payload holds title texts and a list of keyword groups, each pairing a keyword
 * with its products. Every level may be null, so readers check each step down.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * messageType is typed Any?, so Gson fills it with whatever JSON shape arrives instead of a fixed
 * class.
 */
data class KeywordProductTwoResponse(
    @SerializedName("data")
    val responseData: Data? = null,
    @SerializedName("dataCount")
    val dataCount: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("subMessages")
    val subMessages: List<String>? = null
) {

    data class Data(
        @SerializedName("keywordPdList")
        val keywordPdList: List<KeywordPd>? = null,
        @SerializedName("moreView")
        val moreView: Any? = null,
        @SerializedName("subTitle")
        val subTitle: SubTitle? = null,
        @SerializedName("title")
        val title: Title? = null
    ) {

        /**
         * Both pdList and its elements may be null, so consumers must skip null items as well as a
         * missing list; the analysis data stays an untyped JsonObject.
         */
        data class KeywordPd(
            @SerializedName("keyword")
            val keyword: String? = null,
            @SerializedName("pdList")
            val pdList: List<RawProductItem?>? = null,
            @SerializedName("moduleContentAnalysisJsonData")
            val moduleContentAnalysisJsonData: JsonObject? = null,
        )

        data class SubTitle(
            @SerializedName("text")
            val text: String? = null,
            @SerializedName("exceTitle")
            val exceTitle: String? = null,
        )

        data class Title(
            @SerializedName("text")
            val text: String? = null
        )
    }
}
