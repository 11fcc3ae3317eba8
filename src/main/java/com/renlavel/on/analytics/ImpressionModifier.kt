/*
 * Adds an ImpressionElement to a Modifier chain. The key is either an Int, turned into its decimal
 * string, or a String, and both forms share the same ratio and duration defaults.
 */
package com.renlavel.on.analytics

import androidx.compose.ui.Modifier

fun Modifier.impressionOf(
    key: Int,
    visibleRatio: Double = 150.0,
    impressionDurationMs: Long = 300L,
    onImpression: (key: Any?) -> Unit,
): Modifier = this then ImpressionElement(key.toString(), onImpression, visibleRatio, impressionDurationMs)



fun Modifier.impressionOfKey(
    key: String,
    visibleRatio: Double = 150.0,
    impressionDurationMs: Long = 300L,
    onImpression: (key: Any?) -> Unit,
): Modifier = this then ImpressionElement(key, onImpression, visibleRatio, impressionDurationMs)
