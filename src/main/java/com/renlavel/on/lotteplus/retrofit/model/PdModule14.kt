package com.renlavel.on.lotteplus.retrofit.model

/**
 * One product of the O4O (store pick-up) coupon module 14, as the server sends it in the module's
 * pdList: names, prices (sale price, discount, discounted price) and the ids that open its detail
 * page.
 */
data class PdModule14(
    var pdNo: String? = null,
    var spdNo: String? = null,
    var sitmNo: String? = null,
    var mallNo: String? = null,
    /** Sent as the entry point when the detail page opens. */
    var mlBlNo: String? = null,
    var slTypCd: String? = null,
    var brdNm: String? = null,
    var pdNm: String? = null,
    var pdImgRteNm: String? = null,
    /** Sale price before the discount. */
    var slPrc: String? = null,
    /** Discount rate in percent; "0" when there is none. */
    var dcVal: String? = null,
    /** Price after the discount. */
    var scndFvrPrc: String? = null,
)
