package com.renlavel.on.lotteplus.retrofit.model

/** The body of a regular-store pick request: the member and the store's keys. */
data class PickRequest(
    var mbNo: String? = null,
    var mallNo: String? = null,
    var sstrCd: String? = null,
    var oflnAfflCd: String? = null,
    var subCode: String? = null,
    var channelCode: String? = null,
)
