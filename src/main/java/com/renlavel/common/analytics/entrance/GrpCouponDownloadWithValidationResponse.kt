package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * Reply of the coupon group download: the issue result of the group.
 */
@Keep
data class GrpCouponDownloadWithValidationResponse(
    var couponDownInfo: GrpCouponDetailWithValidation? = null,
)
