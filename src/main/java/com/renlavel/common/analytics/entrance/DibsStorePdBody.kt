package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * Body of the "add store product to wish list" request: member, seller product, store and the
 * entrance code of the screen it was sent from.
 */
@Keep
data class DibsStorePdBody(
    var memberNo: String? = null,
    var spdNo: String? = null,
    var lrtrNo: String? = null,
    var entranceCode: String? = null,
)
