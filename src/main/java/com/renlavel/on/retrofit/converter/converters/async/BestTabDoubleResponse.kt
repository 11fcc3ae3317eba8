/*
 * Gson model of the two-level best tab response: status fields wrap a Data body, and the entries
 * in its tabList can nest further TabData. Gson does not enforce Kotlin nullability, so a key
 * missing from the payload still arrives as null, even in fields declared non-null.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * 베스트 탭 2단 모듈 응답 모델
 */
data class BestTabDoubleResponse(
    @SerializedName("data") val data: Data?,
    @SerializedName("dataCount") val dataCount: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("messageType") val messageType: String?,
    @SerializedName("returnCode") val returnCode: String?,
    @SerializedName("subMessages") val subMessages: List<String>?,
) {
    /**
     * Data 본문
     */
    data class Data(
        @SerializedName("tabList") val tabList: List<TabData>?,
        @SerializedName("moduleAnalysisJsonData") val moduleAnalysisJsonData: JsonObject? = null,
    ) {

        @Suppress("unused")
        data class Api(
            @SerializedName("webUrl") val webUrl: String,
            @SerializedName("appUrl") val appUrl: String,
        )

        /**
         * The tab tree is recursive. subTabList holds children of the same type, so a sub-tab can
         * list sub-tabs of its own, and a null subTabList marks a leaf.
         */
        data class TabData(
            @SerializedName("dshopNo") val dshopNo: String,
            @SerializedName("dshopNm") val dshopNm: String,
            @SerializedName("displayCategoryId") val displayCategoryId: String,
            @SerializedName("api") val api: Api,
            @SerializedName("subTabList") val subTabList: List<TabData>? = null,
            @SerializedName("tabAnalysisJsonData") val tabAnalysisJsonData: JsonObject? = null,
        )
    }

}
