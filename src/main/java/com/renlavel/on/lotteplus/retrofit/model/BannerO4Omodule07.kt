package com.renlavel.on.lotteplus.retrofit.model

/** One event banner of a store in module 07: its image and the page it opens. */
data class BannerO4Omodule07(
    var imgRteNm: String? = null,
    var lnkUrl: String? = null,
)
