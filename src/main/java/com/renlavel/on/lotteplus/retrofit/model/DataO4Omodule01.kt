package com.renlavel.on.lotteplus.retrofit.model

/**
 * One regular store of the member in module 01.
 */
data class DataO4Omodule01(
    var strNo: String? = null,
    var strKndCdText: String? = null,
    var strNm: String? = null,
    var rprtRglBstrYn: String? = null,
)
