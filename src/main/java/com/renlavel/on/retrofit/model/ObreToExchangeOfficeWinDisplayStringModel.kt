/*
 * Represents a Gson-parsed response envelope with a return code, a message and untyped metadata,
 * plus a nested payload holding an mbNo, a prohibitWord string and a containsProhibitedWord flag.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObreToExchangeOfficeWinDisplayStringModel(
    @SerializedName("returnCode") val returnCode: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("subMessages") val subMessages: Any? = null,
    @SerializedName("messageType") val messageType: Any? = null,
    @SerializedName("dataCount") val dataCount: Any? = null,
    @SerializedName("data") val data: Data? = null
) {
    /**
     * The flag is a nullable Boolean, so a response that omits it reads as null, not false.
     */
    @Keep
    data class Data(
        @SerializedName("mbNo") val mbNo: String? = null,
        @SerializedName("prohibitWord") val prohibitWord: String? = null,
        @SerializedName("containsProhibitedWord") val containsProhibitedWord: Boolean? = null,
    )
}
