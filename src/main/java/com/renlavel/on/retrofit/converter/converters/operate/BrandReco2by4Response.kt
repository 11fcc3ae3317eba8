/*
 * Gson-mapped response for a brand recommendation call: an envelope with return code, messages and
 * count around a titled list of ranked brands.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.model.ModuleHolderEntity
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must handle any key that is missing from the JSON.
 */
data class BrandReco2by4Response(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("dataCount")
    val dataCount: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageType")
    val messageType: String?,
    @SerializedName("returnCode")
    val returnCode: String?,
    @SerializedName("subMessages")
    val subMessages: List<String?>?
) {
    data class Data(
        @SerializedName("title")
        val title: String?,
        @SerializedName("brandRecommList")
        val brandRecommList: List<BrandRecomm?>?
    ) {
        /**
         * One brand entry; it extends ModuleHolderEntity and keeps the analysis data as an untyped
         * JsonObject rather than parsing it.
         */
        data class BrandRecomm(
            @SerializedName("brdNo")
            val brdNo: String?,
            @SerializedName("brdNm")
            val brdNm: String?,
            @SerializedName("brdRank")
            val brdRank: Int?,
            @SerializedName("areaCode")
            val areaCode: String?,

            @SerializedName("moduleContentAnalysisJsonData")
            val moduleContentAnalysisJsonData: JsonObject? = null

        ): ModuleHolderEntity()
    }
}
