/*
 * Gson model of an API response that wraps one nudge-and-coupon payload in an envelope with a
 * return code, messages and a data count. The payload extends ModuleHolderEntity, so one parsed
 * object can serve as a list item's entity. Besides its JSON fields it carries runtime state: a
 * requestApi callback, two completion flags and a background theme. A holder reads
 * Coupon.downloadApi to make its request and then records the outcome in those flags.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import app.model.ModuleHolderEntity

@Keep
@StabilityInferred(parameters = 0)
data class BnCpN01Response(

    @SerializedName("returnCode")
    val returnCode: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("subMessages")
    val subMessages: List<String>? = null,

    @SerializedName("messageType")
    val messageType: Any? = null,

    @SerializedName("dataCount")
    val dataCount: Int? = null,

    @SerializedName("data")
    val data: BnCpN01Data? = null
) {
    /**
     * Only the constructor properties have serialized names; the body's properties hold state set
     * at runtime.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class BnCpN01Data (

        @SerializedName("nudgeMessage")
        val nudgeMessage: String? = null,

        @SerializedName("textColor")
        val textColor: String? = null,

        @SerializedName("backgroundColor")
        val backgroundColor: String? = null,

        @SerializedName("brand")
        val brand: Brand? = null,

        @SerializedName("coupon")
        val coupon: Coupon? = null
    ) : ModuleHolderEntity() {
        // Local 자체 값
        var requestApi:((reqUrl:String, jsonObject: JsonObject?, onResponse: (isSuccess: Boolean, message: String?) -> Unit) -> Unit)? = null
        /**
         * Starts false for each parsed payload and is read together with downloadSucceeded below.
         */
        var requestCompleted: Boolean = false
        // The completed request's result, so a holder bound again shows it.
        var downloadSucceeded: Boolean = false
        /**
         * Unlike the nullable JSON fields, this starts as "dark" rather than null.
         */
        var bgTheme : String? = "dark"

        /**
         * moduleContentAnalysisJsonData stays a raw JsonObject, so its inner structure is not
         * fixed by this model.
         */
        @Keep
        @StabilityInferred(parameters = 0)
        data class Brand (

            @SerializedName("brandId")
            val brandId: String? = null,

            @SerializedName("brandName")
            val brandName: String? = null,

            @SerializedName("brandLogoImageUrl")
            val brandLogoImageUrl: String? = null,

            @SerializedName("brandShopUrl")
            val brandShopUrl: String? = null,

            @SerializedName("moduleContentAnalysisJsonData")
            val moduleContentAnalysisJsonData: JsonObject? = null
        )

        /**
         * Pairs the benefit text with the call that downloads the coupon, and either one may be
         * absent.
         */
        @Keep
        @StabilityInferred(parameters = 0)
        data class Coupon (

            @SerializedName("benefit")
            val benefit: String? = null,

            @SerializedName("downloadApi")
            val downloadApi: DownloadApi? = null
        )

        /**
         * Its url and body are what the holder passes to requestApi above.
         */
        @Keep
        @StabilityInferred(parameters = 0)
        data class DownloadApi (

            @SerializedName("url")
            val url: String? = null,

            @SerializedName("method")
            val method: String? = null,

            @SerializedName("body")
            val body: JsonObject? = null
        )
    }
}
