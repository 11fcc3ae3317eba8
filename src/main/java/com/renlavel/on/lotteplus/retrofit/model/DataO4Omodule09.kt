package com.renlavel.on.lotteplus.retrofit.model

/**
 * One fitting reservation of module 09.
 */
data class DataO4Omodule09(
    var fttgRsvNo: String? = null,
    var pdImgRteNm: String? = null,
    var trNm: String? = null,
    var lrtrNm: String? = null,
    var rsvPrgsStatCd: String? = null,
    var rsvPrgsMsg: String? = null,
    var brdNm: String? = null,
    var spdNm: String? = null,
    var fttgPlcNm: String? = null,
    var rsvDttm: String? = null,
    var telNo: String? = null,
    var lrtrTelNo: String? = null,
)
