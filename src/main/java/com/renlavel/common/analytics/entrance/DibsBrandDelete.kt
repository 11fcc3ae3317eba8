package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * Body of the "remove brand from wish list" request.
 */
@Keep
data class DibsBrandDelete(
    var memberNo: String? = null,
    var brandNo: String? = null,
)
