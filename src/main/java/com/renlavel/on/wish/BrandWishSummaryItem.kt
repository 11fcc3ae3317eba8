/*
 * Gson-parsed wish state of one brand; unlike the request types, the brand number arrives under
 * key trNo, not tradeNo.
 */
package com.renlavel.on.wish

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * wishCount may stay null, while wished falls back to false when absent.
 */
@Keep
data class BrandWishSummaryItem(
    @SerializedName("trNo")
    val trNo: String? = null,
    @SerializedName("lrtrNo")
    val lrtrNo: String? = null,
    @SerializedName("wishCount")
    val wishCount: Int? = null,
    @SerializedName("wished")
    val wished: Boolean = false
)
