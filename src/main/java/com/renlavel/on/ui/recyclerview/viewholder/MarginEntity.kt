/*
 * Describes a spacer row by height, color resource and start and end insets, each defaulting to
 * zero.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class MarginEntity(
    val height: Int = 0,
    @ColorRes val color: Int = 0,
    val insetStart: Int = 0,
    val insetEnd: Int = 0,
)
