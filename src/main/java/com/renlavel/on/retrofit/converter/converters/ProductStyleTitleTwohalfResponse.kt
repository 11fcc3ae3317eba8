/*
 * Gson maps a product module response into this model: an envelope with return code, messages and
 * count wraps a Data payload of title and subtitle, RawProductItem list, ad flag and MoreView
 * link. Every property is nullable with a null default, so absent JSON keys stay null and callers
 * must null-check each level.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * dataCount and returnCode arrive as strings; messageType is typed Any, so Gson fills it with
 * whatever JSON type appears.
 */
data class ProductStyleTitleTwohalfResponse(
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
){
    data class Data(
        @SerializedName("title")
        val title: Title? = null,
        @SerializedName("subTitle")
        val subTitle: Title? = null,
        @SerializedName("mallNo")
        val mallNo: String? = null,
        @SerializedName("dshopNo")
        val dshopNo: String? = null,
        @SerializedName("pdList")
        val pdList: List<RawProductItem>? = null,
        @SerializedName("isAdFlag")
        val isAdFlag: Boolean? = null,
        @SerializedName("moreView")
        val moreView: MoreView? = null
    )
    /**
     * Shared by title and subTitle; moduleContentAnalysisJsonData stays a raw JsonObject instead
     * of mapped fields.
     */
    data class Title(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("moduleContentAnalysisJsonData")
        val moduleContentAnalysisJsonData: JsonObject? = null
    )
    @Keep
    data class MoreView(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("boldText")
        val boldText: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("appUrl")
        val appUrl: String? = null,
        @SerializedName("moduleContentAnalysisJsonData")
        val moduleContentAnalysisJsonData: JsonObject? = null
    )
}
