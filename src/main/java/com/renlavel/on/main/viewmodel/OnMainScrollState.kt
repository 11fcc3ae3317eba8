/*
 * Pairs the isTop and isDownScroll flags as one value with data-class equality.
 */
package com.renlavel.on.main.viewmodel

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class OnMainScrollState(
    val isTop: Boolean,
    val isDownScroll: Boolean
)
