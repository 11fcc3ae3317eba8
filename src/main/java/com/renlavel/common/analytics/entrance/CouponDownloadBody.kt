/*
 * Body for a coupon download request: the medium and channel fields are required, the channel
 * classification defaults to "DI", and the coupon, group, time and member fields may stay null.
 */
package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

@Keep
data class CouponDownloadBody(
    var infwMdiaCd: String,     // 매체명
    var chCsfCd: String = "DI", // 채널구분코드
    var chTypCd: String,        // 채널유형
    var chNo: String,           // 채널번호
    var chDtlNo: String,        // 채널상세번호
    var cpnNo: String? = null,    // 쿠폰번호
    var aplyStdDttm: String? = null, // 적용기준일시
    var cpnGrpNo: String? = null,    // 쿠폰그룹번호
    var mbNo: String? = null         // 회원번호
)
