/*
 * Represents a Gson-parsed response envelope whose data is a plain string, not a nested object.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObreToMissionFirstComeClosingModel(
    @SerializedName("returnCode") val returnCode: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("subMessages") val subMessages: Any? = null,
    @SerializedName("messageType") val messageType: Any? = null,
    @SerializedName("dataCount") val dataCount: Any? = null,
    @SerializedName("data") val data: String? = null,
)
