/*
 * Holds a server response for an exchange request, mapped from JSON by Gson through the
 * SerializedName keys. The outer envelope carries the return code and message, with the payload
 * nested in Data. Data holds stamp counts, exchange state and benefit fields, and derives a
 * display label from favorValue. Keep stops the shrinker from removing or renaming these classes
 * and fields.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import app.util.SpanUtils
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default, so a JSON key that is absent stays null. The fields
 * typed Any? take whatever JSON shape arrives, such as a map, list or number.
 */
@Keep
data class ObreToOfficeApplyModel (
    @SerializedName("returnCode"     ) val returnCode     : String? = null,
    @SerializedName("message"        ) val message        : String? = null,
    @SerializedName("subMessages"    ) val subMessages    : Any?    = null,
    @SerializedName("messageType"    ) val messageType    : Any?    = null,
    @SerializedName("dataCount"      ) val dataCount      : Any?              = null,
    @SerializedName("data"           ) val data           : Data?              = null
){

    /**
     * Callers must null-check each field. For example, usedStampCount is null when the key is
     * missing, not 0.
     */
    @Keep
    data class Data (
        @SerializedName("mbNo"                      ) val mbNo                      : String? = null,
        @SerializedName("usedStampCount"            ) val usedStampCount            : Int? = null,
        @SerializedName("leftStampCount"            ) val leftStampCount            : Int? = null,
        @SerializedName("exchangeOfficeNumber"      ) val exchangeOfficeNumber      : Int? = null,
        @SerializedName("exchangeHistoryNo"         ) val exchangeHistoryNo         : Int? = null,
        @SerializedName("exchangeStateCode"         ) val exchangeStateCode         : String? = null,
        @SerializedName("exchangeStateMessage"      ) val exchangeStateMessage      : String? = null,
        @SerializedName("accumulateRequestNumber"   ) val accumulateRequestNumber   : Int? = null,
        @SerializedName("favorNumber"               ) val favorNumber               : Int? = null,
        @SerializedName("favorKindCode"             ) val favorKindCode             : String? = null,
        @SerializedName("favorValue"                ) val favorValue                : String? = null,
        @SerializedName("favorName"                 ) val favorName                 : String? = null,
        @SerializedName("displayStringWrite"        ) val displayStringWrite        : Boolean? = null,
        @SerializedName("defaCpn"                   ) val defaCpn                   : Boolean? = null,
        @SerializedName("shortCutUrl"               ) val shortCutUrl               : String? = null,
        @SerializedName("shortCutName"              ) val shortCutName              : String? = null,
        @SerializedName("shortCut"                  ) val shortCut                  : String? = null
    ){

        // Formats favorValue as a percentage ("FX" prefix) or a won amount ("FL" prefix); "" on any failure.
        val couponName: String
            get() = runCatching {
                // Tracing this expression: "FX12.7" becomes 12.7, truncated to "12%". "FL5000"
                // passes 5000 to SpanUtils.formatNumber and appends 원. A null favorValue or an
                // unknown prefix gives "". A non-numeric tail throws, and runCatching turns that
                // into "".
                if (favorValue?.startsWith("FX") == true) {
                    "${favorValue.substring(2).toDouble().toInt()}%"
                } else if (favorValue?.startsWith("FL") == true) {
                    "${SpanUtils.formatNumber(favorValue.substring(2).toDouble().toInt())}원"

                } else {
                    ""
                }
            }.getOrDefault("")
    }

}
