package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * One product of a feed, story or summary module as the server lists it: numbers, names, images,
 * prices and sales figures, and the flags that decide what the product card shows.
 * ProductItemEntity builds its display values on top of these fields.
 * Each field is @Expose, as the display Gson reads only those.
 */
open class PdData {
    @Expose var pdNo: String? = null
    @Expose var spdNo: String? = null
    @Expose var sitmNo: String? = null
    @Expose var spdNm: String? = null
    @Expose var dpPdNm: String? = null
    @Expose var brdNo: String? = null
    @Expose var brdNm: String? = null
    @Expose var trNo: String? = null
    @Expose var trNm: String? = null // 거래처(판매자)명
    @Expose var pblcStnc: String? = null

    @Expose var imgFullUrl: String? = null
    @Expose var wdthImgUrl: String? = null
    @Expose var emblImg: String? = null
    @Expose var img360Id: String? = null
    @Expose var vdoUrl: String? = null
    @Expose var lnkUrl: String? = null

    @Expose var slPrc: Long? = null
    @Expose var scndFvrPrc: Long? = null
    @Expose var onerFvrPrc: Long? = null
    @Expose var onerDcRt: String? = null
    @Expose var dcVal: String? = null
    @Expose var isMultiPriceYn: String? = null
    @Expose var isQuantityDcPromotion: Boolean? = null

    @Expose var mmSlQty: String? = null
    @Expose var slQtyEpsrYn: String? = null
    @Expose var spdStkTotQty: Int? = null
    @Expose var rmdrQtyEpsrYn: String? = null
    @Expose var rvCnt: Int? = null
    @Expose var stscrAvgScr: Float? = null

    @Expose var slTypCd: String? = null
    @Expose var slStatCd: String? = null
    @Expose var pdSetYn: String? = null
    @Expose var ageLmtCd: String? = null
    @Expose var bcstCoDvsCd: String? = null
    @Expose var cartBtnEpsrYn: String? = null
    @Expose var dealNo: Int? = null
    @Expose var arvInfo: String? = null
    @Expose var flagInfoList: List<FoFlagInfo>? = null

    @Expose var cpnOffrYn: String? = null
    @Expose var cpnNm: String? = null
    @Expose var cpnEpn: String? = null
}
