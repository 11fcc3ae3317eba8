package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * Result of downloading a display coupon: whether it was issued ("Y") and the message to show.
 */
@Keep
data class DisplayCouponDownloadResApiModel(
    var cpnIssSucsYn: String = "",
    var cpnIssStncCnts: String? = null,
)
