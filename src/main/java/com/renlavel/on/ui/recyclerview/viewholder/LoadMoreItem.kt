/*
 * Holds a load-more row's mutable progress and request flags together with two callbacks supplied
 * by its creator.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class LoadMoreItem(
    var showProgress: Boolean = true,
    var isRequested: Boolean = false,
    val onLoadMore: (Any?, Int) -> Unit,
    val resetConverterUUID: () -> Unit,
)
