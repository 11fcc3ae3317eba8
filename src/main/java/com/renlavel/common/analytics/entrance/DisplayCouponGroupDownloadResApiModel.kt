package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * Result of downloading a display coupon group: the message to show.
 */
@Keep
data class DisplayCouponGroupDownloadResApiModel(
    var cpnIssStncCnts: String? = null,
)
