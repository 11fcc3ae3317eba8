package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * Body of the "add store to wish list" request: the member, the store (tradeNo, lrtrNo) and the
 * entrance data that DibsTracker collects.
 */
@Keep
data class DibsStoreBody(
    var memberNo: String? = null,
    var tradeNo: String? = null,
    var lrtrNo: String? = null,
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
)
