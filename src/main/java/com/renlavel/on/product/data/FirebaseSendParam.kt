/*
 * Bundles one analytics event type with optional method and content strings for a single event.
 */
package com.renlavel.on.product.data

import androidx.annotation.Keep
import com.renlavel.on.analytics.LotteScreenFA

/**
 * Every field defaults to null, so callers name only the values that apply.
 */
@Keep
data class FirebaseSendParam(val operator: LotteScreenFA.EventType? = null,
                             val method: String? = null,
                             val contentType: String? = null,
                             val contentName: String? = null,
                             val contentStatus: String? = null,)
