package com.renlavel.on.lotteplus.retrofit.model

/**
 * Module 01: the member's current store and the list of regular stores to choose from.
 */
data class O4Omodule01Dt(
    var oflnAfflCd: String? = null,
    var strKndCdText: String? = null,
    var strNm: String? = null,
    var rprtTelNo: String? = null,
    var data: List<DataO4Omodule01>? = null,
)
