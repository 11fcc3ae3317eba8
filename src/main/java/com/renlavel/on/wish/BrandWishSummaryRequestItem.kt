/*
 * One brand in a wish summary request, sent with the same tradeNo and lrtrNo keys as
 * BrandWishDeleteRequestDto.
 */
package com.renlavel.on.wish

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandWishSummaryRequestItem(
    @SerializedName("tradeNo")
    val tradeNo: String,
    @SerializedName("lrtrNo")
    val lrtrNo: String? = null
)
