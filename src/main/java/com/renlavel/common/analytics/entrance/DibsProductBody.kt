package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * Body of the "add product to wish list" request: the member and product numbers, the member's
 * gender and age group, and the entrance and display data that DibsTracker collects.
 */
@Keep
data class DibsProductBody(
    var mbNo: String? = null,
    var sellerPdNo: String? = null,
    var setItem: String? = null,
    var gender: String? = null,
    var age: String? = null,
    var itemNo: String? = null,
    var pdNo: String? = null,
    var siteNo: String? = null,
    var affiliateNo: String? = null,
    var apiVersion: String? = null,
    var tradeType: String? = null,
    var channelType: String? = null,
    var currentMallCd: String? = null,
    var defaultMallCd: String? = null,
    var mallHistory: String? = null,
    var historyCount: String? = null,
    var previousMallCd: String? = null,
    var displayInflowCode: String? = null,
    var displayCode: String? = null,
    var dshopType: Int? = null,
)
