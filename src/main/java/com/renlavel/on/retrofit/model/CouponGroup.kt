/*
 * Holds a coupon group number and its JSON analysis data, plus a mutable download flag.
 */
package com.renlavel.on.retrofit.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonObject

@StabilityInferred(parameters = 0)
data class CouponGroup(
    var cpnGrpNo: String? = null,
    var moduleContentAnalysisJsonData: JsonObject? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var cpnDownloaded: Boolean = false
}
