package com.renlavel.on.lotteplus.retrofit.model

/**
 * A store as the pick (regular store) answers name it.
 */
data class StoreInfo(
    var mallNo: String? = null,
    var sstrCd: String? = null,
    var oflnAfflCd: String? = null,
    var strKndCdText: String? = null,
    var strNm: String? = null,
    /** "Y" when this is the member's representative regular store. */
    var rprtRglBstrYn: String? = null,
)
