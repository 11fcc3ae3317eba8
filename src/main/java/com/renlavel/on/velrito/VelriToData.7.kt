package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName
import com.renlavel.on.util.zeroIfNull

/**
 * Gson models. Every field is nullable and has a default, so Kotlin generates a no-arg constructor
 * and any key missing from the JSON stays null.
 */
class VelriToData {
    data class FamilyGradesInfo(
        @SerializedName("lotteOnGradeName") val lotteOnGradeName: String? = null,/*LOTTE ON 회원 등급명*/
        @SerializedName("lobbsGradeName") val lobbsGradeName: String? = null,/*롭스 회원 등급명*/
        @SerializedName("martGradeName") val martGradeName: String? = null,/* 마트 회원 등급명*/
        @SerializedName("elotteGradeName") val elotteGradeName: String? = null,/*엘롯데 회원 등급명*/
        @SerializedName("superGradeName") val superGradeName: String? = null,/*슈퍼 회원 등급명*/
        @SerializedName("dotcomGradeName") val dotcomGradeName: String? = null/*닷컴 회원 등급명*/
    )
    data class AppAdtTerm(
        @SerializedName("codeEnv") val codeEnv: String? = null,
        @SerializedName("mbNo") val mbNo: String? = null,
        @SerializedName("appAdtYn") val appAdtYn: String? = null,
        @SerializedName("from") val from: String? = null,
        @SerializedName("to") val to: String? = null
    )
    data class InqList(
        @SerializedName("updateDttm") val updateDttm: String? = null,
        @SerializedName("list") val list: List<Inquiry>? = null,
    ) : PersonalizedInformation {
        /**
         * The timestamp is passed on as the raw string from the response, without parsing.
         */
        override fun getUpdateDateTime(): String? = updateDttm

        /**
         * A missing list has no size, so zeroIfNull turns that null into the non-null Int the
         * interface requires.
         */
        override fun getListSize(): Int = list?.size.zeroIfNull()

        data class Inquiry(
            @SerializedName("ans") val ans: String? = null,
            @SerializedName("ansDttm") val ansDttm: String? = null,
            @SerializedName("inqTypNm") val inqTypNm: String? = null,
            @SerializedName("inq") val inq: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("pdQnaNo") val pdQnaNo: Int? = null,
            @SerializedName("sellerNm") val sellerNm: String? = null,
        )
    }
    data class LnbInfo(
        @SerializedName("bannerImgUrl") val bannerImgUrl: String? = null,
        @SerializedName("bannerLnkUrl") val bannerLnkUrl: String? = null,
        @SerializedName("velriToMenuGroup") val velriToMenuGroup: List<VelriToMenuGroup>? = null,
        @SerializedName("velriToCustomerCenter") val velriToCustomerCenter: VelriToCustomerCenter? = null
    )
}
