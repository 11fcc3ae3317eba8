package com.renlavel.on.retrofit.model.module.operate

import com.google.gson.annotations.SerializedName

/**
 * The answer to an ad click report. clickId stays null when the response JSON has none.
 */
data class AdClickCall(
    @SerializedName("clickId") val clickId: String? = null
)
