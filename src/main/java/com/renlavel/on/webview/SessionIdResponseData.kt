/*
 * Wraps a session ID string, and JvmOverloads also generates a no-argument constructor for Java
 * callers.
 */
package com.renlavel.on.webview

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class SessionIdResponseData @JvmOverloads constructor(
    var value: String = ""
)
