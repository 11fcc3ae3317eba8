/*
 * Pairs a nullable key with a nullable value for one user property.
 */
package com.renlavel.on.webview

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class UserProperties  (
    val key: String?,
    val value: String?
)
