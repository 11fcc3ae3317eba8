/*
 * Describes the JSON shape of a paged product-listing response, so that Gson can map each key
 * named in @SerializedName onto a nullable Kotlin property. The top-level envelope carries a
 * status code, messages and a count. Its data section holds a header banner, a tab list and a list
 * of mixed items. Every property defaults to null, so a key missing from the JSON stays null and
 * readers must null-check each level. The payload and each tab both carry their own nextPageURL,
 * so paging can follow either the current list or a chosen tab.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem
import app.model.ModuleHolderEntity

data class ProductInfinityResponse(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessage")
    val subMessage: List<String>? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("dataCount")
    val dataCount: Int? = null,
    @SerializedName("data")
    val data: Data? = null,
) {
    /**
     * Body of the response. The header fields come first, then tabList and dataList, which hold
     * the tabs and the items shown beneath them.
     */
    data class Data(
        @SerializedName("topBannerImg")
        val topBannerImg: String? = null,
        @SerializedName("topBannerImgLnkUrl")
        val topBannerImgLnkUrl: String? = null,
        @SerializedName("topBannerModuleAreaAnalysisJsonData")
        val topBannerModuleAreaAnalysisJsonData: JsonObject? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("toolTip")
        val toolTip: String? = null,
        @SerializedName("betaServiceFlag")
        val betaServiceFlag: String? = null,
        @SerializedName("tabList")
        val tabList: List<FilterData>? = null,
        @SerializedName("dataList")
        val dataList: List<DataX>? = null,
        @SerializedName("nextPageURL")
        val nextPageURL: String? = null,
        @SerializedName("infinityWishRecomDispYn")
        val infinityWishRecomDispYn: String? = null,
        @SerializedName("wishRecomApi")
        val wishRecomApi: String? = null,
    )

    /**
     * One tab; its nextPageURL belongs to that tab and is separate from the one on Data.
     */
    data class FilterData(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("nextPageURL")
        val nextPageURL: String? = null,
        @SerializedName("tabAnalysisJsonData")
        val tabAnalysisJsonData: JsonObject? = null,
    ) : ModuleHolderEntity() {
        /**
         * isSelected and sendImpression sit in the class body, not in the primary constructor, so
         * no JSON key fills them and each instance starts with false and true. The data class
         * equals, hashCode and copy ignore them, so copy() resets both to these defaults.
         */
        var isSelected: Boolean = false
        var sendImpression: Boolean = true
    }

    /**
     * One list entry. Its brand, product, image banner, rolling banner and button banner fields
     * are each nullable and filled only when the JSON carries that key.
     */
    data class DataX(
        @SerializedName("brand")
        val brand: Brand? = null,
        @SerializedName("product")
        val product: RawProductItem? = null,
        @SerializedName("imageBanner")
        val imageBanner: BannerData? = null,
        @SerializedName("rollingBanner")
        val rollingBanner: RollingBanner? = null,
        @SerializedName("buttonBanner")
        val buttonBanner: BannerData? = null,
    ) : ModuleHolderEntity()

    data class Brand(
        @SerializedName("result")
        val result: List<Result>? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("moduleAreaAnalysisJsonData")
        val moduleAreaAnalysisJsonData: JsonObject? = null,
    )

    data class BannerData(
        @SerializedName("mainTitle")
        val mainTitle: String? = null,
        @SerializedName("subTitle")
        val subTitle: String? = null,
        @SerializedName("productImgUrl")
        val productImgUrl: String? = null,
        @SerializedName("imgUrl")
        val imgUrl: String? = null,
        @SerializedName("lnkUrl")
        val lnkUrl: String? = null,
        @SerializedName("adFlag")
        val adFlag: String? = null,
        @SerializedName("button")
        val button: Button? = null,
        @SerializedName("moduleAreaAnalysisJsonData")
        val moduleAreaAnalysisJsonData: JsonObject? = null,
        @SerializedName("moduleMaterialAnalysisJsonData")
        val moduleMaterialAnalysisJsonData: JsonObject? = null,
    )

    /**
     * Holds a list of BannerData plus one analysis object that covers the whole area rather than a
     * single banner.
     */
    data class RollingBanner(
        @SerializedName("result")
        val result: List<BannerData>? = null,
        @SerializedName("moduleAreaAnalysisJsonData")
        val moduleAreaAnalysisJsonData: JsonObject? = null,
    )

    data class Result(
        @SerializedName("brandImg")
        val brandImg: String? = null,
        @SerializedName("brandNm")
        val brandNm: String? = null,
        @SerializedName("brandNo")
        val brandNo: String? = null,
        @SerializedName("brandRank")
        val brandRank: Int? = null,
        @SerializedName("brandUrl")
        val brandUrl: String? = null,
        @SerializedName("moduleMaterialAnalysisJsonData")
        val moduleMaterialAnalysisJsonData: JsonObject? = null,
    ) : ModuleHolderEntity()

    /**
     * Holds the button text, color and link. colorCode stays a raw string because nothing here
     * parses it.
     */
    data class Button(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("colorCode")
        val colorCode: String? = null,
        @SerializedName("lnkUrl")
        val lnkUrl: String? = null,
    )
}
