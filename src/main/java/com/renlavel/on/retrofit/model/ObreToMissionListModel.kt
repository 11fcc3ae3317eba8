/*
 * Gson response model for a mission list. The outer class is the envelope: a return code, a
 * message, three loosely typed fields and a list of mission entries. Each entry can carry
 * attendance details, whose per-day records turn a weekday code into a display label. Every class
 * is annotated with @Keep, which tells code shrinkers to leave it in place for Gson's reflection.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor, and
 * any key missing from the JSON keeps its default. subMessages, messageType and dataCount are
 * typed Any?, so Gson fills them with whatever JSON shape arrives, such as a map, list, string or
 * number.
 */
@Keep
data class ObreToMissionListModel(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessages")
    val subMessages: Any? = null,
    @SerializedName("messageType")
    val messageType: Any? = null,
    @SerializedName("dataCount")
    val dataCount: Any? = null,
    @SerializedName("data")
    val data: List<Data>? = null
) {
    /**
     * isUseAd and isAppUpdate are non-null and default to false, so callers need no null check
     * when the key is absent. isFcfs is a String while isFcfsClosed is a Boolean, matching the
     * JSON types.
     */
    @Keep
    data class Data(
        @SerializedName("misnNo")
        val missionNumber: Int? = null,
        @SerializedName("misnNm")
        val missionName: String? = null,
        @SerializedName("misnTypCd")
        val missionTypeCode: String? = null,
        @SerializedName("dpPrirRnkg")
        val displayPriority: Int? = null,
        @SerializedName("misnTitle")
        val missionTitle: String? = null,
        @SerializedName("stmpAccmCnt")
        val stampCount: Int? = null,
        @SerializedName("misnEpnStnc")
        val missionDescription: String? = null,
        @SerializedName("fcfsYn")
        val isFcfs: String? = null,
        @SerializedName("fcfsStrtDttm")
        val fcfsStartTime: String? = null,
        @SerializedName("fcfsEndDttm")
        val fcfsEndTime: String? = null,
        @SerializedName("stmpAccmStatCd")
        val stampStatusCode: String? = null,
        @SerializedName("misnTkptCndCd")
        val missionConditionCode: String? = null,
        @SerializedName("afflCd")
        val affiliateCode: String? = null,
        @SerializedName("isFcfsClosed")
        val isFcfsClosed: Boolean? = null,
        @SerializedName("mdiaFileRteNm")
        val imageUrl: String? = null,
        @SerializedName("mdiaAltCnts")
        val imageAlt: String? = null,
        @SerializedName("lnkUrl")
        val linkUrl: String? = null,
        @SerializedName("lnkTyp")
        val linkType: String? = null,
        @SerializedName("atdDetailInfoDto")
        val attendanceInfo: AtdDetailInfoDto? = null,
        @SerializedName("isUseAd")
        val isUseAd: Boolean = false,
        @SerializedName("isAppUpdate")
        val isAppUpdate: Boolean = false,
    ) {
        // A null dayOfTheWeekDtoList means the response carried no attendance week for this
        // mission.
        @Keep
        data class AtdDetailInfoDto(
            @SerializedName("dayOfTheWeekDtoList")
            val dayOfTheWeekDtoList: List<DayOfTheWeekDto>? = null
        ) {
            @Keep
            data class DayOfTheWeekDto(
                @SerializedName("isToday")
                val isToday: Boolean? = null,
                @SerializedName("weekCd")
                val weekCd: String? = null,
                @SerializedName("date")
                val date: String? = null,
                @SerializedName("stmpAccmStatCd")
                val statusCode: String? = null,
                @SerializedName("adtnAccmNm")
                val adtnAccmNm: String? = null,
                @SerializedName("stmpAccmCnt")
                val stampCount: Int? = null
            ) {
                /**
                 * Matches weekCd exactly and case-sensitively. For example, "WED" gives "수", while
                 * null, "wed" or any unknown code falls to the else branch and yields an empty
                 * string rather than null.
                 */
                fun toWeekDay(): String {
                    return when (weekCd) {
                        "MON" -> "월"
                        "TUE" -> "화"
                        "WED" -> "수"
                        "THU" -> "목"
                        "FRI" -> "금"
                        "SAT" -> "토"
                        "SUN" -> "일"
                        else -> ""
                    }
                }
            }
        }
    }
}
