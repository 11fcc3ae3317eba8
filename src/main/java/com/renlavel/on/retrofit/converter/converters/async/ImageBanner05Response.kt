/*
 * Gson model of the async image banner response. The converter reads only responseData.list from
 * it. Each list entry maps its server fields onto the ImageBannerItem interface that the banner
 * holder consumes. Null strings are turned into empty strings where the interface needs non-null
 * values. Fields the response does not carry are given fixed values.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.ImageBannerItem

data class ImageBanner05Response(
    @SerializedName("data")
    val responseData: ResponseData?,
    @SerializedName("dataCount")
    val dataCount: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageType")
    val messageType: Any?,
    @SerializedName("returnCode")
    val returnCode: String?,
    @SerializedName("subMessages")
    val subMessages: List<String>?
) {
    /**
     * The list may be null. The converter treats a null list the same as an empty one through
     * orEmpty.
     */
    data class ResponseData(
        @SerializedName("list")
        val list: List<ImageBannerData>?
    ) {
        data class ImageBannerData(
            @SerializedName("areaCode")
            val areaCode: String?,
            @SerializedName("areaId")
            val areaId: String?,
            @SerializedName("imgAlt")
            val imgAlt: String?,
            @SerializedName("moduleContentAnalysisJsonData")
            val moduleContentAnalysisJsonData: JsonObject?,
            @SerializedName("spdpImgLink")
            val spdpImgLink: String?,
            @SerializedName("spdpLink")
            val spdpLink: String?,
            @SerializedName("spdpNo")
            val spdpNo: String?,
            @SerializedName("spdpRank")
            val spdpRank: Int?,
            @SerializedName("spdpTitle")
            val spdpTitle: String?,
            @SerializedName("oputTgtCd")
            val oputTgtCode: String?,
        ): ImageBannerItem {
            /**
             * Alt text passes through as received and stays null if absent.
             */
            override val imgAltCnts: String? get() = imgAlt

            /**
             * Null title, target code, image URL and link all become empty strings, so the holder
             * never receives null for these.
             */
            override val bannerTitle: String get() = spdpTitle.orEmpty()

            /**
             * The response has no subtitle or remarks, so these are fixed to an empty string and
             * to null.
             */
            override val bannerSubTitle: String get() = ""

            override val oputTgtCd: String get() = oputTgtCode.orEmpty()

            override val imageUrl: String get() = spdpImgLink.orEmpty()

            override val imageRmksCnts: String? get() = null

            override val imageBannerLinkUrl: String get() = spdpLink.orEmpty()

            /**
             * Entries from this response are never marked as ads or coupons.
             */
            override val isAd: Boolean get() = false

            override val isCoupon: Boolean get() = false

            /**
             * The analytics JSON object is passed through unchanged, or null when the server omits
             * it.
             */
            override val bannerContentAnalysisJsonDataGA: JsonObject? get() = moduleContentAnalysisJsonData
        }
    }
}
