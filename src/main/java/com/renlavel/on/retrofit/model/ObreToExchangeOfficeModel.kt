/*
 * Describes the JSON reply that Gson turns into objects for a list of exchange offices. An outer
 * envelope with a return code, message and count wraps a list of offices, and each office nests
 * its conditions, a list of favors and the current member's exchange info. Every field is nullable
 * and defaults to null, so a key that is absent or null in the JSON leaves the property null, and
 * callers must check each value before use. Nothing here validates or computes anything; the
 * classes only hold what the server sent.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObreToExchangeOfficeModel(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")

    val message: String? = null,
    @SerializedName("subMessages")

    val subMessages: Any? = null,
    @SerializedName("messageType")

    val messageType: Any? = null,

    @SerializedName("dataCount")
    val dataCount: Int? = null,

    @SerializedName("data")
    val data: List<ObreToExchangeOffice>? = null
){
    /**
     * Holds one office in the list. exchangeStartDttm and exchangeEndDttm are kept as raw strings,
     * with no date parsing here. Int fields such as exchangeOfficeNumber and priorityRanking make
     * the whole parse fail if the JSON holds a fractional number or one outside the Int range.
     */
    @Keep
    data class ObreToExchangeOffice(
        @SerializedName("exchangeOfficeNumber")
        val exchangeOfficeNumber: Int? = null,

        @SerializedName("exchangeOfficeTypeCode")
        val exchangeOfficeTypeCode: String? = null,

        @SerializedName("exchangeOfficeName")
        val exchangeOfficeName: String? = null,

        @SerializedName("exchangeStartDttm")
        val exchangeStartDttm: String? = null,

        @SerializedName("exchangeEndDttm")
        val exchangeEndDttm: String? = null,

        @SerializedName("priorityRanking")
        val priorityRanking: Int? = null,

        @SerializedName("exchangeOfficeCondition")
        val exchangeOfficeCondition:ExchangeOfficeCondition? = null,

        @SerializedName("exchangeOfficeFavorList")
        val exchangeOfficeFavorList: List<ExchangeOfficeFavor>? = null,

        @SerializedName("memberExchangeInfo")
        val memberExchangeInfo: MemberExchangeInfo? = null
    ){
        /**
         * Holds the limits for one office. Each numeric limit arrives separately from the Boolean
         * with a similar name, and nothing here links them. A value such as
         * dailyParticipationLimitValue can therefore be present while dailyParticipationLimited is
         * false or null.
         */
        @Keep
        data class ExchangeOfficeCondition(
            @SerializedName("dailyParticipationLimitValue")
            val dailyParticipationLimitValue: Int? = null,

            @SerializedName("totalParticipationLimitValue")
            val totalParticipationLimitValue: Int? = null,

            @SerializedName("minExchangeStampLimitValue")
            val minExchangeStampLimitValue: Int? = null,


            @SerializedName("maxExchangeStampLimitValue")
            val maxExchangeStampLimitValue: Int? = null,

            @SerializedName("pointPerStamp")
            val pointPerStamp: Int? = null,


            @SerializedName("exchangeStampValueLimited")
            val exchangeStampValueLimited: Boolean? = null,

            @SerializedName("minExchangeStampValueLimited")
            val minExchangeStampValueLimited: Boolean? = null,

            @SerializedName("maxExchangeStampValueLimited")
            val maxExchangeStampValueLimited: Boolean? = null,


            @SerializedName("participationLimited")
            val participationLimited: Boolean? = null,

            @SerializedName("dailyParticipationLimited")
            val dailyParticipationLimited: Boolean? = null,

            @SerializedName("totalParticipationLimited")
            val totalParticipationLimited: Boolean? = null,

            @SerializedName("stampsPerExchange")
            val stampsPerExchange: Int? = null,

        )

        /**
         * Holds one favor an office offers. winningProbability is a Double, so a JSON integer such
         * as 1 is read as 1.0. The fields ending in Yn here are Boolean and are filled from JSON
         * true or false.
         */
        @Keep
        data class ExchangeOfficeFavor(
            @SerializedName("favorNumber")
            val favorNumber: Int? = null,

            @SerializedName("favorCode")
            val favorCode: String? = null,

            @SerializedName("favorValue")
            val favorValue: String? = null,

            @SerializedName("favorName")
            val favorName: String? = null,

            @SerializedName("winningProbability")
            val winningProbability: Double? = null,

            @SerializedName("dayByWinnerApplyYn")
            val dayByWinnerApplyYn: Boolean? = null,

            @SerializedName("dayByWinnerApplyValue")
            val dayByWinnerApplyValue: Int? = null,

            @SerializedName("periodByWinnerApplyYn")
            val periodByWinnerApplyYn: Boolean? = null,

            @SerializedName("periodByWinnerApplyValue")
            val periodByWinnerApplyValue: Int? = null,

            @SerializedName("requestStampValue")
            val requestStampValue: Int? = null,

            @SerializedName("winnerCommentAvailable")
            val winnerCommentAvailable: Boolean? = null,

            @SerializedName("rewinAllowed")
            val rewinAllowed: Boolean? = null,
        )

        /**
         * Holds the member's own exchange state for this office. stampMemberYn is a String while
         * the other flags are Boolean, so it keeps whatever text the server sends. The counts are
         * plain Int? values with no derived logic; for example, todayExchangeableCount is never
         * computed from todayExchangedCount here.
         */
        @Keep
        data class MemberExchangeInfo(
            @SerializedName("mbNo")
            val mbNo: String? = null,

            @SerializedName("stampMemberYn")
            val stampMemberYn: String? = null,

            @SerializedName("earnedStampCount")
            val earnedStampCount: Int? = null,

            @SerializedName("totalExchangedCount")
            val totalExchangedCount: Int? = null,

            @SerializedName("todayExchangedCount")
            val todayExchangedCount: Int? = null,

            @SerializedName("exchangedAble")
            val exchangedAble: Boolean? = null,

            @SerializedName("dispTutorial")
            val dispTutorial: Boolean? = null,

            @SerializedName("todayExchangeableCount")
            val todayExchangeableCount: Int? = null,

            @SerializedName("stampsToBeConsumedOnExchange")
            val stampsToBeConsumedOnExchange: Int? = null,

            @SerializedName("maxPointsToBeAccumulatedOnExchange")
            val maxPointsToBeAccumulatedOnExchange: Int? = null,

            @SerializedName("exchangeNoticeMessage")
            val exchangeNoticeMessage: String? = null,
        )


    }
}
