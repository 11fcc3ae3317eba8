/*
 * Describes an empty-state row: a required string resource message plus a color resource and start
 * and end insets, which default to zero.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class NoDataItem(
    @StringRes val message: Int,
    @ColorRes val backgroundColor: Int = 0,
    val insetStart: Int = 0,
    val insetEnd: Int = 0,
)
