/*
 * Describes a keyword search response for Gson: an envelope of status fields wraps a Data payload
 * of ranked keywords and a title. Data extends ModuleHolderEntity, so the payload can go wherever
 * that type is expected. Every property is nullable because Gson fills fields reflectively and
 * leaves absent keys null.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import app.model.ModuleHolderEntity

@StabilityInferred(parameters = 0)
data class KeywordSearchResponse(
        @SerializedName("data") val data: Data?,
        @SerializedName("dataCount") val dataCount: Any?,
        @SerializedName("message") val message: String?,
        @SerializedName("messageType") val messageType: Any?,
        @SerializedName("returnCode") val returnCode: String?,
        @SerializedName("subMessages") val subMessages: List<String>?
) {
    @StabilityInferred(parameters = 0)
    data class Data(
            @SerializedName("keywords") var keywords: List<Keyword>?,
            @SerializedName("mallNo") val mallNo: Int?,
            @SerializedName("title") val title: Title?,
            @SerializedName("updateDateTime") val updateDateTime: String?
    ) : ModuleHolderEntity() {
        @StabilityInferred(parameters = 0)
        data class Keyword(
                @SerializedName("contentAnalysisJsonData") val contentAnalysisJsonData: JsonObject?,
                @SerializedName("delta") val delta: Int?,
                @SerializedName("isNewYn") val isNewYn: String?,
                @SerializedName("keyword") val keyword: String?,
                @SerializedName("rank") val rank: Int?
        ) {
            // Position in the displayed list; not part of equality
            var itemIndex: Int? = null
        }

        @StabilityInferred(parameters = 0)
        data class Title(
                @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject?,
                @SerializedName("text") val text: String?
        )
    }
}
