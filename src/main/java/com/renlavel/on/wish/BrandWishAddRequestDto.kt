/*
 * Request body for adding a brand wish: tradeNo identifies the brand, and the remaining optional
 * codes describe where the request came from.
 */
package com.renlavel.on.wish

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandWishAddRequestDto(
    @SerializedName("tradeNo")
    val tradeNo: String,
    @SerializedName("lrtrNo")
    val lrtrNo: String? = null,
    @SerializedName("displayInfwCode")
    val displayInfwCode: String? = null,
    @SerializedName("areaCode")
    val areaCode: String? = null,
    @SerializedName("chNo")
    val chNo: String? = null,
    @SerializedName("chDtlNo")
    val chDtlNo: String? = null,
    @SerializedName("crssNtm")
    val crssNtm: String? = null,
    @SerializedName("fnlCrssRteNm")
    val fnlCrssRteNm: String? = null,
    @SerializedName("infwMdiaCd")
    val infwMdiaCd: String? = null,
    @SerializedName("mallNo")
    val mallNo: String? = null,
    @SerializedName("crssRteNm")
    val crssRteNm: String? = null
)
