/*
 * Wraps an UptBltnAtclLikeData payload with returnCode and message strings, and any field may be
 * null.
 */
package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

@Keep
data class UptBltnAtclLikeResponse (
    var returnCode    : String? = null
    , var message       : String? = null
    , var data          : UptBltnAtclLikeData? = null
)
