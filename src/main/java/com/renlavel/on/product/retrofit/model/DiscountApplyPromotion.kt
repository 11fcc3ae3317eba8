/*
 * Holds one discount promotion entry as a data class in which every constructor field is nullable
 * and defaults to null, so an instance can be built from any subset of values.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class DiscountApplyPromotion(
    val bestPrAplyYn: String? = null,
    val check: String? = null,
    val couponInfo: CouponInfo? = null,
    val dcAmt: Long? = null,
    val dcPgmCmsn: Int? = null,
    val dcRt: Float? = null,
    val dcTnnoCd: String? = null,
    val dcTypCd: String? = null,
    val dispCardName: String? = null,
    val dispDesces: List<String>? = null,
    val dispDtls: List<String>? = null,
    val dispName: String? = null,
    val dispTitle: String? = null,
    val entpShrAmt: Int? = null,
    val mainFlag: MainFlag? = null,
    val prAplyYn: String? = null,
    val prKndCd: String? = null,
    val prKndNm: String? = null,
    val prNm: String? = null,
    val prNo: String? = null,
    val prRegNo: Long? = null,
    val prTypCd: String? = null,
    val prTypNm: String? = null,
    val pyMnsDtl: PyMnsDtl? = null,
    val sfcoShrAmt: Int? = null,
    val sptDcPgmAgrYn: String? = null,
    val storeInfo: StoreInfo? = null,
    val mainFlagTextArr: List<String>? = null,
    val groupId: String? = null,
    val isCrdPrd: Boolean? = null
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy starts at false.
     */
    var isShowNudgingText: Boolean = false
}
