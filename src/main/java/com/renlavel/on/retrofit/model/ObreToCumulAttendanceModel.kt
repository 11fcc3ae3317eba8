/*
 * Describes the JSON body of a cumulative attendance stamp response for Gson: an outer envelope
 * with a return code, message and loosely typed extras wraps one Data object holding stamp totals,
 * bonus stamp fields and a list of stamp entries. Every property is nullable or defaulted, so
 * absent keys leave defaults instead of failing the parse.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The Any? fields accept whatever JSON shape arrives, so a numeric dataCount comes back from Gson
 * as a Double, not an Int.
 */
@Keep
data class ObreToCumulAttendanceModel (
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
    val data: Data? = null
) {
    /**
     * bonusStampYn is the only non-nullable property and stays false when the key is absent.
     */
    @Keep
    data class Data(
        @SerializedName("misnNo")
        val misnNo: Int? = null,

        @SerializedName("mbNo")
        val mbNo: String? = null,

        @SerializedName("cumulativeTotalStampCount")
        val cumulativeTotalStampCount: Int? = null,

        @SerializedName("titleString")
        val titleString: String? = null,

        @SerializedName("noticeString")
        val noticeString: String? = null,

        @SerializedName("earnTotalStampCount")
        val earnTotalStampCount: Int? = null,

        @SerializedName("bonusStampYn")
        val bonusStampYn: Boolean = false,

        @SerializedName("bonusStampCountInfo")
        val bonusStampCountInfo: Int? = null,

        @SerializedName("bonusStampStatusInfo")
        val bonusStampStatusInfo: String? = null,

        @SerializedName("cumulativeStampInfoList")
        val cumulativeStampInfoList: List<CumulativeStampInfoList>? = null
    ) {
        /**
         * Entries keep the JSON array's order; nothing here sorts them by seq.
         */
        @Keep
        data class CumulativeStampInfoList(
            @SerializedName("seq")
            val seq: Int? = null,

            @SerializedName("stampCount")
            val stampCount: Int? = null,

            @SerializedName("stampStatusInfo")
            val stampStatusInfo: String? = null,

            @SerializedName("attendanceDate")
            val attendanceDate: String? = null
        )
    }


}
