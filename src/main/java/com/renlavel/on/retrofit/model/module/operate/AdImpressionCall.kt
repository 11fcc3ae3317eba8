/*
 * Gson model of an ad impression response, holding only its success flag.
 */
package com.renlavel.on.retrofit.model.module.operate

import com.google.gson.annotations.SerializedName

data class AdImpressionCall (
    @SerializedName("isSuccess") val isSuccess: Boolean? = null
)
