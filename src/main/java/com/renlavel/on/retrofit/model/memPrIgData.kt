package com.renlavel.on.retrofit.model

/** A reviewer's profile: member number, profile image and masked nickname. */
data class memPrIgData(
    val mbNo: String? = null,
    val prflImgUrl: String? = null,
    val mskNckNm: String? = null
)
