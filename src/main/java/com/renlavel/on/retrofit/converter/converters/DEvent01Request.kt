/*
 * Paging request state; the event converter changes pageNo and pageType in place.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.annotation.Keep

@Keep
data class DEvent01Request(
    var mallNo: String,
    var mgtMnbdCd: String,
    var pageNo: Int = 1,
    val rowPerPage: Int = 10,
    var pageType: String = "evt"
)
