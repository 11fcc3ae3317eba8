package com.renlavel.on.lotteplus.retrofit.model

/**
 * One store video content of module 18.
 */
data class DataO4Omodule18(
    var strCtntNo: String? = null,
    var strCtntTtl: String? = null,
    /** "FILE" when the video is an uploaded file (fileRteNm), else a link (lnkUrl). */
    var ctntUpldMthdCd: String? = null,
    var fileRteNm: String? = null,
    var lnkUrl: String? = null,
    var thnlImgFileRteNm: String? = null,
    var autoCrtThnlRteNm: String? = null,
    var oflnAfflCd: String? = null,
    var lnkShopDvsCd: String? = null,
    var strKndCdText: String? = null,
    var strNm: String? = null,
    var prflImgRteNm: String? = null,
    var admrNckNm: String? = null,
    var inqCnt: Int? = null,
    var likeCnt: Int? = null,
    var regDttm: String? = null,
)
