/*
 * One marketing event consent as stored through Gson, with its timestamp in milliseconds compared
 * for expiry.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketingEventAgree(
    @SerializedName("eventId") val eventId: String,
    @SerializedName("timestamp") val timestamp: Long,
)
