/*
 * Describes the JSON body of a response as nested Gson-mapped classes. The top level carries a
 * return code, messages and a count, its data holds a list of main groups, and each main group
 * holds a list of sub entries. Gson fills these classes by reflection, matching each field to the
 * key named in its SerializedName annotation, and leaves a field null when that key is absent.
 * Only MainGroup's two var fields can be reassigned after parsing; every other field keeps the
 * value Gson set.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these members, which Gson finds by
 * reflection. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor that Gson can use, and missing keys then stay at their null defaults. messageType is
 * typed Any, so its runtime class follows the JSON value: a String for text, a Double for a
 * number.
 */
@Keep
data class OnMainData(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessages")
    val subMessages: List<String>? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("dataCount")
    val dataCount: Int? = null,
    @SerializedName("data")
    val data: Data? = null
) {
    /**
     * An absent or null mainGroupList key leaves this list null rather than empty, so readers must
     * handle both cases.
     */
    @Keep
    data class Data(
        @SerializedName("mainGroupList")
        val mainGroupList: List<MainGroup>? = null
    ) {
        /**
         * subDshopList and mainDshopAnalysisJsonData are var, so code holding a MainGroup can
         * replace them after parsing. Because this is a data class, doing so changes the results
         * of equals and hashCode for that instance. The analysis data stays a raw JsonObject tree
         * instead of being mapped to a typed class.
         */
        @Keep
        data class MainGroup(
            @SerializedName("dshopNo")
            val dshopNo: String? = null,
            @SerializedName("dshopNm")
            val dshopNm: String? = null,
            @SerializedName("mallNo")
            val mallNo: Int? = null,
            @SerializedName("mallNm")
            val mallNm: String? = null,
            @SerializedName("fullDshopNm")
            val fullDshopNm: String? = null,
            @SerializedName("fullDshopNo")
            val fullDshopNo: String? = null,
            @SerializedName("dshopEpn")
            val dshopEpn: String? = null,
            @SerializedName("dshopDthVal")
            val dshopDthVal: Int? = null,
            @SerializedName("dshopUrlFull")
            val dshopUrlFull: String? = null,
            @SerializedName("subDshopList")
            var subDshopList: List<SubDshop>? = null,
            @SerializedName("mnTabMenuUseYn")
            val mnTabMenuUseYn: String? = null,
            @SerializedName("mnTabMenuV2UseYn")
            val mnTabMenuV2UseYn: String? = null,
            @SerializedName("gnbDispYn")
            val gnbDispYn: String? = null,
            @SerializedName("actvnClrVal")
            val actvnClrVal: String? = null,
            @SerializedName("mainDshopAnalysisJsonData")
            var mainDshopAnalysisJsonData: JsonObject? = null
        ) {
            /**
             * Unlike MainGroup, every field here is val. mnTabImageInfo and mnTabLottieInfo are
             * parsed into their own classes. Int fields such as mnTabPrirRnkg make Gson throw when
             * the JSON holds a non-numeric string there.
             */
            @Keep
            data class SubDshop(
                @SerializedName("dshopNo")
                val dshopNo: String? = null,
                @SerializedName("dshopNm")
                val dshopNm: String? = null,
                @SerializedName("mallNo")
                val mallNo: Int? = null,
                @SerializedName("mallNm")
                val mallNm: String? = null,
                @SerializedName("fullDshopNm")
                val fullDshopNm: String? = null,
                @SerializedName("fullDshopNo")
                val fullDshopNo: String? = null,
                @SerializedName("rnkhDshopNo")
                val rnkhDshopNo: String? = null,
                @SerializedName("dshopDthVal")
                val dshopDthVal: Int? = null,
                @SerializedName("dshopOputTypCd")
                val dshopOputTypCd: String? = null,
                @SerializedName("dshopUrlFull")
                val dshopUrlFull: String? = null,
                @SerializedName("mnTabMenuUseYn")
                val mnTabMenuUseYn: String? = null,
                @SerializedName("mnTabMenuV2UseYn")
                val mnTabMenuV2UseYn: String? = null,
                @SerializedName("mnTabMenuMdiaCdLst")
                val mnTabMenuMdiaCdLst: String? = null,
                @SerializedName("lnkDshopNo")
                val lnkDshopNo: String? = null,
                @SerializedName("mnTabPrirRnkg")
                val mnTabPrirRnkg: Int? = null,
                @SerializedName("homeYn")
                val homeYn: String? = null,
                @SerializedName("mnTabImageInfo")
                val mnTabImageInfo: MnTabImageInfo? = null,
                @SerializedName("mnTabType")
                val mnTabType: String? = null,
                @SerializedName("mnTabLottieInfo")
                val mnTabLottieInfo: MnTabLottieInfo? = null,
                @SerializedName("mainDshopAnalysisJsonData")
                val mainDshopAnalysisJsonData: JsonObject? = null,
                @SerializedName("mnEpsrYn")
                val mnEpsrYn: String? = null,
                @SerializedName("tgtUrl")
                val tgtUrl: String? = null
            )
        }
    }
    fun addPreviewTab() {

    }
}
