package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * The product detail's basic information: the product, item and brand numbers and names, the
 * seller (trNo, trGrpCd), the sale states of product and item, the purchase quantity limits and
 * the flags that decide the purchase buttons and delivery options.
 */
@Keep
data class BasicInfoData(
    var pdNo: String? = null,
    var spdNo: String? = null,
    var sitmNo: String? = null,
    var sitmNoList: List<String>? = null,
    var pdNm: String? = null,
    var pblcStnc: String? = null,
    var brdNo: String? = null,
    var brdNm: String? = null,
    var brdImgUrl: String? = null,
    var brdFlag: String? = null,
    var brdFlags: List<String>? = null,
    var trNo: String? = null,
    var lrtrNo: String? = null,
    var trGrpCd: String? = null,
    var mallNo: String? = null,
    var scatNo: String? = null,
    var stdCatLevel1Id: String? = null,
    var stdCatLevel2Id: String? = null,
    var stdCatLevel3Id: String? = null,
    var stdCatLevel4Id: String? = null,
    var templateType: String? = null,
    var pdTypCd: String? = null,
    var slTypCd: String? = null,
    var ctrtTypCd: String? = null,
    var pdSlStatCd: String? = null,
    var spdSlStatCd: String? = null,
    var spdSlStatRsnCd: String? = null,
    var sitmSlStatCd: String? = null,
    var sitmSlStatRsnCd: String? = null,
    var itmSlStatCd: String? = null,
    var pdStatCdNm: String? = null,
    var slWtYn: String? = null,
    var slStrtDttm: String? = null,
    var slEndDttm: String? = null,
    var minPurQty: Long? = null,
    var maxPurQty: Long? = null,
    var itmByMinPurMtpYn: String? = null,
    var itmByMinPurMsg: String? = null,
    var itmByMaxPurPsbQtyYn: String? = null,
    var itmByMaxPurMsg: String? = null,
    var jntPurPdYn: String? = null,
    var rgnLmtPdYn: String? = null,
    var prmmInstPdYn: String? = null,
    var prmmDv: String? = null,
    var clrncYn: String? = null,
    var alcoYn: String? = null,
    var alcPkupYn: String? = null,
    var buyBtnInfo: BuyBtnInfoData? = null,
    var receivedMartPickupCallApp: Boolean? = null,
    var martRsvYn: String? = null,
    var thdyPdYn: String? = null,
    var toysPdYn: String? = null,
    var fttgDpStupCd: String? = null,
    var gftvShpCd: String? = null,
    var prstPsbYn: String? = null,
    var prstPckPsbYn: String? = null,
    var prstMsgPsbYn: String? = null,
    var paidGiftMsgUseYn: String? = null,
    var rtmCtngOprYn: String? = null,
    var bookCultCstDdctYn: String? = null,
    var isbnCd: String? = null,
    var brkHmapPkcpPsbYn: String? = null,
    var cshbltyPdYn: String? = null,
    var sizeGdeYn: String? = null,
    var sizeGdeTyp: String? = null,
    var sizeLktbImgUrl: String? = null,
    var onnuriInfo: OnnuriInfo? = null,
    var costInfo: CostInfo? = null,
    var itmNo: String? = null,
    var itmNm: String? = null,
    var ageLmtCd: String? = null,
    var appProductYn: String? = null,
    var cartQty: Long? = null,
    var fullWeb: Boolean? = null,
    var isPremium: Boolean? = null,
    var beautyPremiumBrand: Boolean? = null,
    var slWtBtnText: String? = null,
    // 타임딜 여부 and the server time (yyyyMMddHHmmss) its timers count from
    var dlcrtYn: String? = null,
    var dlcrtPrcDpYn: String? = null,
    var dlcrtTimeStr: String? = null,
    var basicSvDttm: String? = null,
    // Set by the app for a time deal: whether the viewer is logged in.
    var login: Boolean? = null,
) {
    /** How many were bought in the last month (cmparAmnMon). */
    var monthlyPurchaseCnt: Int? = null

    /** True when the product page was opened for a pickup order of the mart pickup call app. */
    fun isReceivedMartPickupCallApp(): Boolean = receivedMartPickupCallApp == true
}
