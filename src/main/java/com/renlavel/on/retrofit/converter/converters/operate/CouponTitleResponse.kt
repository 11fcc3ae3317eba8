/*
 * Gson models of the coupon title response. Data holds the title and subtitle as Text and the list
 * of CouponData. Each coupon reuses Text for its title and download button, and LogoImage for its
 * logo. Every field is nullable with a null default, so a missing key gives null.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Coupon title module: title, subtitle and the coupons of the module. Each coupon carries its
 * use / download flags; CouponEntity derives the shown state from them.
 */
data class CouponTitleResponse(
    @SerializedName("data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("title") val title: Text? = null,
        @SerializedName("subTitle") val subTitle: Text? = null,
        @SerializedName("couponList") val couponList: List<CouponData>? = null,
    )

    /**
     * Text is shared by the title, the subtitle, each coupon's title and each coupon's download
     * button. Each use carries its own analytics object.
     */
    data class Text(
        @SerializedName("text") val text: String? = null,
        @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
    )

    data class LogoImage(
        @SerializedName("imgFullUrl") val imgFullUrl: String? = null,
        @SerializedName("bgClrVal") val bgClrVal: String? = null,
    )

    /**
     * cpnUse, downloadDone and downloadAble are nullable Booleans, so any code reading them must
     * decide how a missing flag counts. dcRt, minPdAmt and sortNum are nullable Ints.
     */
    data class CouponData(
        @SerializedName("cpnNo") val cpnNo: String? = null,
        @SerializedName("couponTitle") val couponTitle: Text? = null,
        @SerializedName("downloadBtnName") val downloadBtnName: Text? = null,
        @SerializedName("logoImage") val logoImage: LogoImage? = null,
        @SerializedName("dcRt") val dcRt: Int? = null,
        @SerializedName("minPdAmt") val minPdAmt: Int? = null,
        @SerializedName("sortNum") val sortNum: Int? = null,
        @SerializedName("cpnUse") val cpnUse: Boolean? = null,
        @SerializedName("downloadDone") val downloadDone: Boolean? = null,
        @SerializedName("downloadAble") val downloadAble: Boolean? = null,
    )
}
