/*
 * Request body for removing a brand wish, with required tradeNo and optional lrtrNo, same keys as
 * the add request.
 */
package com.renlavel.on.wish

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandWishDeleteRequestDto(
    @SerializedName("tradeNo")
    val tradeNo: String,
    @SerializedName("lrtrNo")
    val lrtrNo: String? = null
)
