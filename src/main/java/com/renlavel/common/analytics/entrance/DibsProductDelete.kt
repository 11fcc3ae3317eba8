package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * Body of the "remove product from wish list" request. setYn tells whether the product is a set.
 */
@Keep
data class DibsProductDelete(
    var memberNo: String? = null,
    var sellerProductNo: String? = null,
    var sellerItemNo: String? = null,
    var productNo: String? = null,
    var setYn: String? = null,
)
