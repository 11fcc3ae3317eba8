/*
 * Immutable holder for coupon fields; every property is nullable and defaults to null, so an
 * instance can be built with any subset of them.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * The Yn flags here are Strings, unlike the Boolean cpnIssYn in CouponDownloadData, so callers
 * must compare text values.
 */
@Keep
data class CouponInfo (
    val cpnIssNo: String? = null,
    val cpnNo: String? = null,
    val downloadYn: String? = null,
    val issCnt: Int? = null,
    val issYn: String? = null,
    val otherAplyPdNm: String? = null,
    val otherPdAplyYn: String? = null,
    val cartSn: String? = null
)
