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

    // Display state of this row, set by makeDataUsable (DeliveryCase) before the delivery view
    // draws it. initDeliveryCustomField puts every field back to its default.
    private var extraOdTextVisible = false
    private var tooltipText: String? = null
    private var expandedMnsTypeVisible = false
    private var expandedFeeTypeVisible = true
    private var expandedMethodTypeName: String? = null
    private var costSaveMoreVisible = false
    private var priceInfoVisible = false
    private var priceInfoText: String? = null
    private var priceVisible = true
    private var expandedFeeText: String? = null
    private var deliveryPriceDescVisible = false
    private var dayTextVisible = true
    private var methodTypeVisible = true
    private var typeNameChange: String? = null

    /** Smart-pick name with the pickup kinds appended, shown in place of typeNm. */
    var changedSpicTypeName: String? = null

    val visibleExtraOdText: Boolean get() = extraOdTextVisible
    val methodTooltipText: String? get() = tooltipText
    val visibleExpandedMnsType: Boolean get() = expandedMnsTypeVisible
    val visibleExpandedFeeType: Boolean get() = expandedFeeTypeVisible
    val changeExpandedMethodType: String? get() = expandedMethodTypeName
    val visibleCostSaveMore: Boolean get() = costSaveMoreVisible
    val visiblePriceInfo: Boolean get() = priceInfoVisible
    val changePriceInfo: String? get() = priceInfoText
    val visiblePrice: Boolean get() = priceVisible
    val changeExpandedFee: String? get() = expandedFeeText
    val visibleDeliveryPriceDesc: Boolean get() = deliveryPriceDescVisible
    val visibleDayText: Boolean get() = dayTextVisible
    val visibleMethodType: Boolean get() = methodTypeVisible
    val changedTypeName: String? get() = typeNameChange
    val isChangedTypeName: Boolean get() = typeNameChange != null

    fun initDeliveryCustomField() {
        extraOdTextVisible = false
        tooltipText = null
        expandedMnsTypeVisible = false
        expandedFeeTypeVisible = true
        expandedMethodTypeName = null
        costSaveMoreVisible = false
        priceInfoVisible = false
        priceInfoText = null
        priceVisible = true
        expandedFeeText = null
        deliveryPriceDescVisible = false
        dayTextVisible = true
        methodTypeVisible = true
        typeNameChange = null
        changedSpicTypeName = null
    }

    fun setVisibleExtraOdText(visible: Boolean) {
        extraOdTextVisible = visible
    }

    fun setMethodTooltipText(text: String?) {
        tooltipText = text
    }

    fun setVisibleExpandedMnsType(visible: Boolean) {
        expandedMnsTypeVisible = visible
    }

    fun setVisibleExpandedFeeType(visible: Boolean) {
        expandedFeeTypeVisible = visible
    }

    fun setVisibleCostSaveMore(visible: Boolean) {
        costSaveMoreVisible = visible
    }

    fun setVisiblePriceInfo(visible: Boolean) {
        priceInfoVisible = visible
    }

    fun setChangePriceInfo(text: String?) {
        priceInfoText = text
    }

    fun setVisiblePrice(visible: Boolean) {
        priceVisible = visible
    }

    fun setChangeExpandedFee(text: String?) {
        expandedFeeText = text
    }

    fun setVisibleDeliveryPriceDesc(visible: Boolean) {
        deliveryPriceDescVisible = visible
    }

    fun setVisibleDayText(visible: Boolean) {
        dayTextVisible = visible
    }

    /** The method type name is shown only when the product has a delivery process type. */
    fun checkVisibleMethodTypeName(dvProcTypCd: String?) {
        methodTypeVisible = !dvProcTypCd.isNullOrEmpty()
    }

    /** Collapsed row name: the given name in place of typeNm. */
    fun changeMethodTypeName(name: String?) {
        typeNameChange = name
    }

    /** Collapsed row name of a parcel (DPCL) delivery: the method name with the courier, e.g. "일반택배(A택배)". */
    fun changeMethodDPCLTypeName(dvMnsCd: String?, dvMnsCdNm: String?, hdcCdNm: String?) {
        typeNameChange = methodNameWithCourier(dvMnsCd, dvMnsCdNm, hdcCdNm)
    }

    /** Expanded method name: the method name, followed by the courier when there is one. */
    fun changeExpandedMethodTypeName(dvMnsCdNm: String?, hdcCdNm: String? = null) {
        expandedMethodTypeName = if (hdcCdNm.isNullOrEmpty()) dvMnsCdNm else "$dvMnsCdNm($hdcCdNm)"
    }

    /** Expanded method name of a parcel (DPCL) delivery, as changeMethodDPCLTypeName builds it. */
    fun changeExpandedMethodDPCLTypeName(dvMnsCd: String?, dvMnsCdNm: String?, hdcCdNm: String?) {
        expandedMethodTypeName = methodNameWithCourier(dvMnsCd, dvMnsCdNm, hdcCdNm)
    }

    private fun methodNameWithCourier(dvMnsCd: String?, dvMnsCdNm: String?, hdcCdNm: String?): String? {
        val name = dvMnsCdNm?.takeIf { it.isNotEmpty() } ?: typeNm
        return if (dvMnsCd == DeliveryMethodCode.DPCL.name && !hdcCdNm.isNullOrEmpty()) "$name($hdcCdNm)" else name
    }

    /**
     * Delivery fee of this row: its own first fee, else the product's fee (upperLevelDvCst). An
     * e-coupon has no fee.
     */
    fun getDeliveryPrice(dvProductTypeCode: String?, upperLevelDvCst: Int?): Int? {
        if (dvProductTypeCode == DeliveryProductTypeCode.ECPN.name) return null
        return dvCstInfo?.firstOrNull()?.dvCst ?: dvCst ?: upperLevelDvCst
    }

    /** Condition text of the fee (for example the amount that makes it free); none for a free row. */
    fun getDeliveryPriceInfo(price: Int?): String? {
        if (price == 0) return null
        return dvCstInfo?.firstOrNull()?.dvCstTxt?.takeIf { it.isNotEmpty() } ?: dvCstTxt?.takeIf { it.isNotEmpty() }
    }

    /** The method tooltip is offered only on rows that show their method name. */
    fun checkVisibleTooltip(): Boolean = methodTypeVisible

    /** Rows whose method opens a detail popup show the link arrow. */
    fun checkVisibleLinkPopup(): Boolean = getVisibleMoreArrow()

    fun checkArrivaInfoTooltip(): Boolean = checkArrivalInfoTooltip()

    /**
     * Whether the product's own fee line may stand above this first row: not for smart-pick,
     * quick or pre-sale rows, which show their own terms.
     */
    fun checkTypeException(): Boolean = type !in listOf("SPIC", "SPIC_ONLY", "QUICK", "SQUICK", "WAIT")

    /** The expanded method name to add under the first row, as set by changeExpandedMethod*TypeName. */
    val addExpandedMethodTypeName: String?
        get() = expandedMethodTypeName

    /** Whether the first row adds its expanded method name (shown, and a name was set). */
    val isAddExpandedMnsTypeName: Boolean
        get() = expandedMnsTypeVisible && !expandedMethodTypeName.isNullOrEmpty()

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

/** Delivery types whose row opens a detail page (see getGaContentName). */
private fun getDeliveryArrowList(): List<String> = listOf("TDY_ARV", "SQUICK", "SPIC", "SPIC_ONLY", "PRMM", "QUICK")
