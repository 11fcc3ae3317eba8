/*
 * Request body for applying to an exchange office. Gson writes each property under the key named
 * in its @SerializedName, and every field defaults to null.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 1)
data class ReqApplyObreToOffice(
    @SerializedName("exchangeOfficeType") val exchangeOfficeType: String? = null,
    @SerializedName("stampsToExchange") val stampsToExchange: Int? = null,
    @SerializedName("requestFavorCode") val requestFavorCode: String? = null,
    @SerializedName("requestFavorNumber") val requestFavorNumber: Int? = null,
    @SerializedName("requestFavorVolume") val requestFavorVolume: Int? = null
)
