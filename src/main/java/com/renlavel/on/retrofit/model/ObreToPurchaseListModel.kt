/*
 * Maps a JSON response for Gson: an envelope of return code and message fields wraps a Data
 * payload, which holds the ym and mbNo keys, a list of Stamp records and several count fields.
 * Stamp nests inside Data, which nests inside the outer class, so parsing walks from the envelope
 * down to each stamp.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObreToPurchaseListModel(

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
     * Counts are nullable Ints rather than zero, so callers must tell an absent count from 0.
     * stampList may itself be null or hold null entries.
     */
    @Keep
    data class Data(
        @SerializedName("ym")
        val ym: String? = null,
        @SerializedName("mbNo")
        val mbNo: Any? = null,
        @SerializedName("stampList")
        val stampList: List<Stamp?>? = null,
        @SerializedName("stampCnt")
        val stampCnt: Int? = null,
        @SerializedName("stdAccmCnt")
        val stdAccmCnt: Int? = null,
        @SerializedName("stdAdtnAccmCnt")
        val stdAdtnAccmCnt: Int? = null,
        @SerializedName("notAccmStampCnt")
        val notAccmStampCnt: Int? = null,
        @SerializedName("notAccmAdtnStampCnt")
        val notAccmAdtnStampCnt: Int? = null
    ) {
        /**
         * stmpStatCd is the only var here, so a Stamp's status can change after parsing while
         * every other field stays fixed.
         */
        @Keep
        data class Stamp(
            @SerializedName("stmpId")
            val stmpId: String? = null,
            @SerializedName("stmpTypCd")
            val stmpTypCd: String? = null,
            @SerializedName("misnNo")
            val misnNo: Int? = null,
            @SerializedName("odDt")
            val odDt: String? = null,
            @SerializedName("afflNm")
            val afflNm: String? = null,
            @SerializedName("afflCd")
            val afflCd: String? = null,
            @SerializedName("stmpStatCd")
            var stmpStatCd: String? = null,
            @SerializedName("accmCnt")
            val accmCnt: Int? = null,
            @SerializedName("adtnAccmCnt")
            val adtnAccmCnt: Int? = null,
            @SerializedName("pyAmt")
            val pyAmt: Int? = null,
            @SerializedName("lpntAccmAmt")
            val lpntAccmAmt: Int? = null,
            @SerializedName("lpntAccmStatCd")
            val lpntAccmStatCd: String? = null
        )
    }
}
