/*
 * Request body that wraps one string under the key "requestString"; the string defaults to null.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 1)
data class ReqObreToExchangeOfficeWinDisplayStringModel(
    @SerializedName("requestString") val requestString: String? = null
)
