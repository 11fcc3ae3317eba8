/*
 * Gson-mapped shape of a paged promotion banner response: the wrapper holds one data block, and
 * that block holds the banner list plus nextUrl and nextYn as raw strings. Each banner entry
 * extends ModuleHolderEntity, so it can go wherever module holder entities are accepted.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import app.model.ModuleHolderEntity

@StabilityInferred(parameters = 0)
data class DPromotionBannerResponse(
    @SerializedName("data")
    val planList: PromotionData? = null
) {

    @StabilityInferred(parameters = 0)
    data class PromotionData(
        @SerializedName("dataList")
        val promotionBannerList: List<PromotionBannerData>? = null,

        @SerializedName("nextUrl")
        val nextUrl: String? = null,

        @SerializedName("nextYn")
        val nextYn: String? = null
    ) {

        @StabilityInferred(parameters = 0)
        data class PromotionBannerData(
            @SerializedName("spdpNo")
            var spdpNo: String? = null,

            @SerializedName("spdpFvrOffrCd")
            var spdpFvrOffrCd: String? = null,

            @SerializedName("lstPgBnrImgFullUrl")
            var lstPgBnrImgFullUrl: String? = null,

            @SerializedName("imgAltCnts")
            var imgAltCnts: String? = null,

            @SerializedName("dpStrtDttm")
            val startDateTime: String? = null,

            @SerializedName("dpEndDttm")
            val endDateTime: String? = null
        ) : ModuleHolderEntity()
    }
}
