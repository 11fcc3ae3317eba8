package com.renlavel.on.lotteplus.retrofit.model

/**
 * One store banner of module 05.
 */
data class DataO4Omodule05(
    var sstrCd: String? = null,
    var oflnAfflCd: String? = null,
    var strNm: String? = null,
)
