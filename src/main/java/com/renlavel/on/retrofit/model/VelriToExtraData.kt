/*
 * Holds a server response that Gson fills through the SerializedName keys: a status envelope
 * (return code, message type, messages, count) wrapping a Data payload of product ads and banner
 * ads. Every field is nullable, so callers must null-check each level before use. The two ad
 * classes also carry mutable callbacks that callers attach after parsing to report clicks and
 * impressions.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VelriToExtraData(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("dataCount")
    val dataCount: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("messageType")
    val messageType: String? = null,
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("subMessages")
    val subMessages: List<String>? = null
) {
    data class Data(
        @SerializedName("adInfo")
        val adInfo: AdInfo? = null,

        @SerializedName("daBanners")
        val daBanners: DaBanners? = null

    ) {
        data class DaBanners(
            @SerializedName("bannerList")
            val bannerList: List<BannerItem>? = null,
            @SerializedName("adCount")
            val adCount: Int? = null
        ) {
            @Keep
            data class BannerItem(
                @SerializedName("inventoryId")
                val inventoryId: String? = null,
                @SerializedName("bannerImgUrl")
                val bannerImgUrl: String? = null,
                @SerializedName("textContent1")
                val textContent1: String? = null,
                @SerializedName("textContent2")
                val textContent2: String? = null,
                @SerializedName("imgSubText")
                val imgSubText: String? = null,
                @SerializedName("backgroundColor")
                val backgroundColor: String? = null,
                @SerializedName("linkUrl")
                val linkUrl: String? = null,
                @SerializedName("impUrl")
                val impUrl: String? = null,
                @SerializedName("clickLogUrl")
                val clickLogUrl: String? = null
            ) {
                /**
                 * These vars sit in the class body, so equals, hashCode and copy ignore them; a
                 * copied BannerItem starts with both callbacks null and needs them set again.
                 */
                var requestAdClickCall: ((clickUrl: String) -> Unit)? = null
                var requestAdImpCall: ((impUrl: String) -> Unit)? = null
            }
        }
        data class AdInfo(
            @SerializedName("adProductList")
            val adProductList: List<SearchRawProductItem>? = null,
            @SerializedName("adProductTotalCnt")
            val adProductTotalCnt: Int? = null,
            @SerializedName("adTitle")
            val adTitle: String? = null,
        ) {
            /**
             * Like the callbacks below, this body var defaults to false and is left out of equals
             * and copy.
             */
            var isAdult: Boolean = false
            var requestAdClickCall: ((clickUrl: String) -> Unit)? = null
            /**
             * Unlike the banner version, the impression callback also gets the product being
             * shown, because one AdInfo covers a whole product list.
             */
            var requestAdImpCall: ((impUrl: String, product: SearchRawProductItem) -> Unit)? = null
        }
    }
}
