package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * Body of the "add brand to wish list" request: the member and brand, and the entrance data
 * (site, affiliate, channel, mall history and promotion code) that DibsTracker collects.
 */
@Keep
data class DibsBrandBody(
    var memberNo: String? = null,
    var brandNo: String? = null,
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
    var promoCode: String? = null,
    var areaCode: String? = null,
)
