/*
 * Gson body with a returnCode and message; either stays null when the JSON omits it.
 */
package com.renlavel.on.wish

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandWishAddDeleteResponseDto(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null
)
