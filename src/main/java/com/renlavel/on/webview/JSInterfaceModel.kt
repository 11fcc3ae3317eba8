/*
 * Carries one bridge call as a function and action name, an optional data payload and the current
 * store info.
 */
package com.renlavel.on.webview

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.link.EventO4OStoreInfo

@Keep
@StabilityInferred(parameters = 0)
data class JSInterfaceModel (
    val function: String,
    val action: String,
    val values:JSInterfaceDataModel?,
    val currentRegularPlace:EventO4OStoreInfo
)
