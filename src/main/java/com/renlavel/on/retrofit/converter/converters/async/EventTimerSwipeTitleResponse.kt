/*
 * Gson-mapped response model for a list of events shown under a banner with a background and text
 * colour. The envelope holds status fields and an EventData. EventData holds the banner and the
 * BeautyEvent items, and each item adds fields the JSON does not supply: its own colours, a UUID
 * and a derived countdown date. Every mapped field is nullable because Gson leaves absent JSON
 * keys as null.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.list.appendIfNotNull
import app.model.ModuleHolderEntity
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * messageType and subMessages are typed Any?, so Gson fills them with whatever JSON shape arrives
 * (map, list, number or string) and callers must check the type before use.
 */
data class EventTimerSwipeTitleResponse(
    @SerializedName("data")
    val data: EventData?,
    @SerializedName("dataCount")
    val dataCount: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageType")
    val messageType: Any?,
    @SerializedName("returnCode")
    val returnCode: String?,
    @SerializedName("subMessages")
    val subMessages: Any?
) {
    /**
     * Extends ModuleHolderEntity, so the banner, colours and event list can be passed around as
     * one module entity.
     */
    data class EventData(
        @SerializedName("bannerImgUrl") val bannerImgUrl: String?,
        @SerializedName("beautyEventList") val beautyEventList: List<BeautyEvent>?,
        @SerializedName("bgColor") val bgColor: String?,
        @SerializedName("textColor") val textColor: String?
    ) : ModuleHolderEntity() {
        /**
         * Dates and counts stay as raw strings, unparsed, while displayPriority and pdVol are Any?
         * like the envelope's loose fields.
         */
        data class BeautyEvent(
            @SerializedName("afwrdWrtEndDt")
            val afwrdWrtEndDt: String?,
            @SerializedName("afwrdWrtStrtDt")
            val afwrdWrtStrtDt: String?,
            @SerializedName("beautyYn")
            val beautyYn: String?,
            @SerializedName("brdNm")
            val brdNm: String?,
            @SerializedName("displayPriority")
            val displayPriority: Any?,
            @SerializedName("evDpStateNm")
            val evDpStateNm: String?,
            @SerializedName("evEndDttm")
            val evEndDttm: String?,
            @SerializedName("evKndCd")
            val evKndCd: String?,
            @SerializedName("evNm")
            val evNm: String?,
            @SerializedName("evNo")
            val evNo: String?,
            @SerializedName("evState")
            val evState: String?,
            @SerializedName("evStrtDttm")
            val evStrtDttm: String?,
            @SerializedName("evTgtlDtlAddr")
            val evTgtlDtlAddr: String?,
            @SerializedName("isImminent")
            val isImminent: Boolean?,
            @SerializedName("linkTxt")
            val linkTxt: String?,
            @SerializedName("linkUrl")
            val linkUrl: String?,
            @SerializedName("pdNm")
            val pdNm: String?,
            @SerializedName("pdVol")
            val pdVol: Any?,
            @SerializedName("piuEndDt")
            val piuEndDt: String?,
            @SerializedName("piuStrtDt")
            val piuStrtDt: String?,
            @SerializedName("ptcpEndDttm")
            val ptcpEndDttm: String?,
            @SerializedName("ptcpStrtDttm")
            val ptcpStrtDttm: String?,
            @SerializedName("sitmImgUrl")
            val sitmImgUrl: String?,
            @SerializedName("sitmNo")
            val sitmNo: String?,
            @SerializedName("tbnFileUrl")
            val tbnFileUrl: String?,
            @SerializedName("tkptCnt")
            val tkptCnt: String?,
            @SerializedName("wnrAnnsDt")
            val wnrAnnsDt: String?,
            @SerializedName("wnrNbr")
            val wnrNbr: String?,
            @SerializedName("moduleProductAnalysisJsonData")
            val moduleProductAnalysisJsonData: JsonObject? = null
        ) {

            // Declared in the body rather than the constructor, so it is left out of equals,
            // hashCode, toString and copy; a copy() starts with null here.
            var bgColor: String? = null

            // Like bgColor, this is left out of equality, and copy() resets it to null.
            var textColor: String? = null

            // Being a body property, it does not affect equality, so two items with the same data
            // stay equal. copy() runs the initializer again and gets a new UUID.
            var uuid: UUID = UUID.randomUUID()

            // Participation end date with the last second of that day appended
            val countDownDate: String?
                get() = ptcpEndDttm.appendIfNotNull(" 23:59:59")

        }

    }
}
