package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class DvListData(
    var area: String? = null,

    var rank: Int? = null, // 택배배송 배송순서

    var type: String? = null,

    var typeNm: String? = null, // 배송 유형,배송방법 설명

    var hdcCdNm: String? = null,

    var dayTxt: String? = null,

    var odTxt: String? = null,

    var dvCst: Int? = null, // 배송 비용

    var dvCstTxt: String? = null, // 택배배송 비용 문구

    var dvCstInfo: List<DvCstInfoData>? = null,

    var drtDvOprStTime: String? = null,

    var drtDvOprEdTime: String? = null,

    var dvFlagInfo: DvFlagInfo? = null,                 // 택배 텍스트 색깔 넘어오는 객체

    var dvTxtStyleInfo: MutableList<DvFlagInfo>? = null,  // 택배 텍스트 색깔 넘어오는 객체 (배열)

    var addText1: String? = null,                       // 추가 텍스트

    var addText2: String? = null,                       // 추가 텍스트

    var addText3: String? = null,                       // 추가 텍스트

    var addText4: String? = null,                       // 추가 텍스트

    var tooltip1: String? = null,                       // 추가 텍스트 클릭시 보여질 내용

    var tooltip2: String? = null,                       // 추가 텍스트 클릭시 보여질 내용

    var tooltip3: String? = null,                       // 추가 텍스트 클릭시 보여질 내용

    var tooltip4: String? = null,                       // 추가 텍스트 클릭시 보여질 내용

    var todaySnd: Boolean? = null,

    var dvImgUrl: String? = null,
) {
    /** Place of this delivery type in the product detail's delivery list (set when it is sorted). */
    var deliverySortIndex: Int = 0

    fun getGaContentName(mallNo: String?): String {
        // A null type returns an empty name at once; unlisted types also give an empty string.
        return when(type ?: return "") {
            "TDY_ARV" -> { // 오늘도착은 mallNo에 따라 다른 이름을 사용
                // Only the string "2" picks this name; null or any other mallNo gets the second.
                if(mallNo == "2") "pdd_tdadeliver_more"
                else "pdd_tdodeliver_more"
            }
            "SQUICK" -> "pdd_himart_quickdelivery_more"
            "SPIC", "SPIC_ONLY" -> "pdd_storepickup_more"
            "PRMM" -> "pdd_premiumdelivery_more"
            "QUICK" -> "pdd_mart_quickdelivery_more"
            else -> ""
        }
    }

    fun checkDayText(): Boolean {
        // The literal text "null", in any letter case, counts as no day text.
        return !dayTxt.isNullOrEmpty() && !dayTxt.equals("null", true)
    }

    fun getVisibleMoreArrow(): Boolean {
        return getDeliveryArrowList().contains(type)
    }

    // top 마진 필요 여부 체크
    fun isNeedTopMargin(): Boolean = type == "SPIC" || type == "SPIC_ONLY" || type == "WAIT"

    fun checkArrivalInfoTooltip() : Boolean {
        return dayTxt?.contains("확률") == true
    }

    fun checkAfterThreeDaysTooltip(dvTextInfo: String?, sndBgtNday: Int?): Boolean {
        // A null sndBgtNday counts as 0, so only 3 or more passes: 3 gives true, 2 gives false.
        val isDaysExceeded = (sndBgtNday ?: 0) > 2 // sndBgtNday가 null일 경우 대비
        val hasDispatchSchedule = dvTextInfo?.endsWith("발송예정") == true

        // Every condition must hold, and type must be one of these seven codes.
        return type in listOf("OVS","DPCL","ZIP","REG_MAIL","DGNN_DV","LNDST","THDY_DPCL") &&
                dvTextInfo != null &&
                hasDispatchSchedule &&
                isDaysExceeded
    }
}
