package com.renlavel.on.retrofit.model

/** One banner of the d_cx_reco_12 slide: its image and the plan (spdpNo) its tap opens. */
data class BannerListData(
    var imgFullUrl: String? = null,
    var spdpNo: String? = null,
)
