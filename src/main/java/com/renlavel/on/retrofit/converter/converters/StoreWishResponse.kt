/*
 * Gson model of a wish response: a return code, messages, a count and a Data payload. Every field
 * is nullable and defaults to null, so a key missing from the JSON stays null. Data extends
 * ModuleHolderEntity, so the payload can be handled like other module entities.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import app.model.ModuleHolderEntity
import app.util.AppHelpers

/**
 * Gson fills messageType with whatever JSON shape arrives, such as a string, number, map or list.
 */
data class StoreWishResponse(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessage")
    val subMessage: List<String>? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("dataCount")
    val dataCount: Int? = null,
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("text")
        val textData: TextData? = null,
        @SerializedName("totalDhopWishCount")
        val totalDhopWishCount: Int? = null,
        @SerializedName("dshopWish")
        var dshopWish: Boolean? = null
    ) : ModuleHolderEntity() {
        /**
         * Parses dshopNo, which Data inherits rather than declares, through
         * AppHelpers.parseIntOrZero.
         */
        fun getDsShopNo(): Int {
            return AppHelpers.parseIntOrZero(dshopNo)
        }

        /**
         * boldYn is a String flag, not a Boolean, and moduleContentAnalysisJsonData is kept as a
         * raw JsonObject.
         */
        data class TextData(
            @SerializedName("text")
            val text: String? = null,
            @SerializedName("textColor")
            val textColor: String? = null,
            @SerializedName("boldText")
            val boldText: String? = null,
            @SerializedName("boldYn")
            val boldYn: String? = null,
            @SerializedName("moduleContentAnalysisJsonData")
            val moduleContentAnalysisJsonData: JsonObject? = null
        )
    }
}
