/*
 * Mutable holder for one item's display fields: names, price as text, image and brand URLs, and
 * three identifiers. All are nullable strings that default to null.
 */
package com.renlavel.on.retrofit.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RsPdListData(
    var spdNm: String? = null,
    var brdNm: String? = null,
    var slPrc: String? = null,
    var imgFullUrl: String? = null,
    var brdUrl: String? = null,
    var pdNo: String? = null,
    var spdNo: String? = null,
    var sitmNo: String? = null,
)
