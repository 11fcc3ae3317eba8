package com.renlavel.on.lotteplus.retrofit.model

/**
 * One store on the affiliate map of module 07.
 */
data class DataO4Omodule07(
    var oflnAfflCd: String? = null,
    var strKndCd: String? = null,
    var strKndCdText: String? = null,
    var strNm: String? = null,
    /** Latitude in text. */
    var lttdVal: String? = null,
    /** Longitude in text. */
    var lngtdVal: String? = null,
    var distance: String? = null,
    /** Above 0 when the store has a toy shop. */
    var typToysRusCnt: Int? = null,
    var bannerList: List<BannerO4Omodule07>? = null,
)
