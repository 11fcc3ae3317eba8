/*
 * Models the parsed shape of a response whose data holds a title block and a recommendData list of
 * brand entries. Each brand entry carries its own product list and refresh button wording. Every
 * field is nullable, so a missing JSON key leaves that field null instead of failing the parse,
 * and readers must null-check each level down to pdList.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class ProductTabTwohalfx2SwipeRefreshResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("dataCount")
    val dataCount: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageType")
    val messageType: Any?,
    @SerializedName("returnCode")
    val returnCode: String?,
    @SerializedName("subMessages")
    val subMessages: List<String>?
) {
    @Keep
    data class Data(
        @SerializedName("recommendData")
        val recommendData: RecommendData?,
        @SerializedName("subTitle")
        val subTitle: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("titleColor")
        val titleColor: String?
    ) {
        @Keep
        data class RecommendData(
            @SerializedName("brdPdList")
            val brdPdList: List<BrdPd?>?
        ) {
            @Keep
            data class BrdPd(
                @SerializedName("brdNm")
                val brdNm: String?,
                @SerializedName("brdTitle")
                val brdTitle: String?,
                @SerializedName("refreshButtonWord")
                val refreshButtonWord: String?,
                @SerializedName("pdList")
                val pdList: List<RawProductItem>?,
                @SerializedName("tabAnalysisJsonData")
                val tabAnalysisJsonData: JsonElement? = null
            )
        }
    }
}
