/*
 * Immutable holder for coupon issue fields; every property is nullable and defaults to null, so an
 * instance can be built with any subset of them.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class CouponDownloadData (
    val cpnIssCnt: Int? = null,
    val cpnIssNo: String? = null,
    val cpnIssYn: Boolean? = null,
    val returnCode: Any? = null,
    val returnMessage: String? = null,
    val vldEndDttm: String? = null,
    val cpnNo: String? = null
)
