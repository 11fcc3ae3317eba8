/*
 * Holds a set of optional text fields and one Int, dshopNo, as mutable properties that are all
 * null by default.
 */
package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

@Keep
data class DibsDsShopBody(
    var channelNo: String? = null,
    var channelDetailNo: String? = null,
    var appDvsCode: String? = null,
    var infwMediaCode: String? = null,
    var mallNo: String? = null,
    var infwMallNo: String? = null,
    var crssRteName: String? = null,
    var crssCount: String? = null,
    var fnlCrssRteName: String? = null,
    var dpInfwCd: String? = null,
    var dshopNo: Int? = null,
    var ltmtDvShopNo: String? = null
)
