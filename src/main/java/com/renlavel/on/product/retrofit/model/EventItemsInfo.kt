/*
 * Pairs a visibility flag string with LpointNotiInfoData URL info, both defaulting to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins the JSON keys even if properties get renamed.
 */
@StabilityInferred(parameters = 0)
data class EventItemsInfo(
    @SerializedName("appVisibleYn")
    val appVisibleYn: String? = null,
    @SerializedName("eventItemsUrlInfo")
    val eventItemsUrlInfo: LpointNotiInfoData? = null
)
