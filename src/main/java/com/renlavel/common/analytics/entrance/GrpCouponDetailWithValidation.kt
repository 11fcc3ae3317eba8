package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * The issue result of one coupon group: its number when issued (empty or null when not), the
 * issue message, and the generic message and code.
 */
@Keep
data class GrpCouponDetailWithValidation(
    var cpnGrpNo: String? = null,
    var cpnIssStncCnts: String? = null,
    var message: String? = null,
    var returnCode: String? = null,
)
