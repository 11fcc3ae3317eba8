package com.renlavel.on.lotteplus.retrofit.model

/**
 * One regular store card of module 02.
 */
data class DataO4Omodule02(
    var mallNo: String? = null,
    var sstrCd: String? = null,
    var oflnAfflCd: String? = null,
    var imgRteNm: String? = null,
    var strKndCdText: String? = null,
    var strNm: String? = null,
    var strAddr: String? = null,
    var rprtTelNo: String? = null,
    /** 1 when the member has picked this store, 0 otherwise. */
    var strCnt: Int? = null,
    var holidayList: List<HolidayList>? = null,
    /** Set on the store just picked so the list scrolls to it once. */
    var pickChange: Boolean = false,
)
