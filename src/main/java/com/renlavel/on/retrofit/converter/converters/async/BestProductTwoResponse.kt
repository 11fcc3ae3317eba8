/*
 * Maps a JSON response, through Gson's @SerializedName keys, into a top-level status envelope
 * holding a nested Data payload of products, period options and an aggregation date. Every field
 * is nullable, so callers must handle absent values.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * 베스트 2차 응답 DTO
 */
data class BestProductTwoResponse(
    @SerializedName("returnCode")
    val returnCode: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("subMessage")
    val subMessage: List<String>? = null,

    @SerializedName("messageType")
    val messageType: Any? = null,

    @SerializedName("dataCount")
    val dataCount: String? = null,

    @SerializedName("data")
    val data: Data? = null,

    ) {

    /**
     * The payload carries the next page's URL, raw product items and period options.
     * moduleAnalysisJsonData stays an untyped JsonObject, so its contents are not checked when
     * parsed.
     */
    data class Data(

        @SerializedName("nextUrl")
        val nextUrl: String? = null,

        @SerializedName("productList")
        val productList: List<RawProductItem>? = null,

        @SerializedName("moduleAnalysisJsonData")
        val moduleAnalysisJsonData: JsonObject? = null,

        @SerializedName("periodList")
        val periodList: List<PeriodItem>? = null,

        @SerializedName("aggregationDate")
        val aggregationDate: String? = null,
    )

    /**
     * Each entry of periodList becomes one PeriodItem, pairing a code with its name.
     */
    data class PeriodItem(
        @SerializedName("code")
        val code: String? = null,

        @SerializedName("name")
        val name: String? = null,
    )
}
