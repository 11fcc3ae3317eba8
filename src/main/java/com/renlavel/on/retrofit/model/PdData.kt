package com.renlavel.on.retrofit.model

/**
 * One product of a feed, story or summary module as the server lists it: numbers, names, images,
 * prices and sales figures, and the flags that decide what the product card shows.
 * ProductItemEntity builds its display values on top of these fields.
 */
open class PdData {
    var pdNo: String? = null
    var spdNo: String? = null
    var sitmNo: String? = null
    var spdNm: String? = null
    var dpPdNm: String? = null
    var brdNo: String? = null
    var brdNm: String? = null
    var trNo: String? = null
    var trNm: String? = null // 거래처(판매자)명
    var pblcStnc: String? = null

    var imgFullUrl: String? = null
    var wdthImgUrl: String? = null
    var emblImg: String? = null
    var img360Id: String? = null
    var vdoUrl: String? = null
    var lnkUrl: String? = null

    var slPrc: Long? = null
    var scndFvrPrc: Long? = null
    var onerFvrPrc: Long? = null
    var onerDcRt: String? = null
    var dcVal: String? = null
    var isMultiPriceYn: String? = null
    var isQuantityDcPromotion: Boolean? = null

    var mmSlQty: String? = null
    var slQtyEpsrYn: String? = null
    var spdStkTotQty: Int? = null
    var rmdrQtyEpsrYn: String? = null
    var rvCnt: Int? = null
    var stscrAvgScr: Float? = null

    var slTypCd: String? = null
    var slStatCd: String? = null
    var pdSetYn: String? = null
    var ageLmtCd: String? = null
    var bcstCoDvsCd: String? = null
    var cartBtnEpsrYn: String? = null
    var dealNo: Int? = null
    var arvInfo: String? = null
    var flagInfoList: List<FoFlagInfo>? = null

    var cpnOffrYn: String? = null
    var cpnNm: String? = null
    var cpnEpn: String? = null
}
