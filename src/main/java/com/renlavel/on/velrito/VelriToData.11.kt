package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName

class VelriToData {

    class  ClaimList : PersonalizedInformation{
        data class Claim(
            @SerializedName("pdNo")
            val pdNo: String? = null,
            @SerializedName("dvStrtTm")
            val dvStrtTm: String? = null,
            @SerializedName("pdPkcpMthdCd")
            val pdPkcpMthdCd: String? = null,
            @SerializedName("odNo")
            val odNo: String? = null,
            @SerializedName("pdNm")
            val pdNm: String? = null,
            @SerializedName("dvEndTm")
            val dvEndTm: String? = null,
            @SerializedName("rfndBgtAmt")
            val rfndBgtAmt: Int?=null,
            @SerializedName("trNo")
            val trNo: String? = null,
            @SerializedName("trNm")
            val trNm: String? = null,
            @SerializedName("lrtrNm")
            val lrtrNm: String? = null,
            @SerializedName("pdOdTypCd")
            val pdOdTypCd: String? = null,
            @SerializedName("odPrgsStepNm")
            val odPrgsStepNm: String? = null,
            @SerializedName("lrtrNo")
            val lrtrNo: String? = null,
            @SerializedName("dvSqnc")
            val dvSqnc: String? = null,
            @SerializedName("odPrgsStepCd")
            val odPrgsStepCd: String? = null,
            @SerializedName("clmCmptDttm")
            val clmCmptDttm: String? = null,
            @SerializedName("pdImg")
            val pdImg: String? = null,
            @SerializedName("clmAccpDttm")
            val clmAccpDttm: String? = null,
            @SerializedName("pdPkcpMthdNm")
            val pdPkcpMthdNm: String? = null,
            @SerializedName("itmNo")
            val itmNo: String? = null,
            @SerializedName("hpDvDttm")
            val hpDvDttm: String? = null,
            @SerializedName("itmNm")
            val itmNm: String? = null,
            @SerializedName("url")
            val url: String? = null,
            @SerializedName("odTypCd")
            val odTypCd: String? = null,
            @SerializedName("odTypNm")
            val odTypNm: String? = null,
            @SerializedName("hdcNm")
            val hdcNm: String? = null,
            @SerializedName("dvBgtCnts")
            val dvBgtCnts: String? = null,
        )
    }
}
