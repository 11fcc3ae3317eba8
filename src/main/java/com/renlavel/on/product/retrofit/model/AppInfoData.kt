/*
 * Maps tracer data and a display brand name from JSON. Both stay null when their key is missing.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppInfoData(
    @SerializedName("tracerInfo")
    val tracerInfo: TracerInfoData? = null,
    @SerializedName("dispBrandName")
    val dispBrandName: String? = null
)
