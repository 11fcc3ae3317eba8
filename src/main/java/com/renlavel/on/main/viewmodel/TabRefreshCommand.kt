/*
 * A sealed command whose only case carries a shop number string.
 */
package com.renlavel.on.main.viewmodel

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

sealed class TabRefreshCommand {

    @Keep
    @StabilityInferred(parameters = 1)
    data class ShopNo(val shopNo: String) : TabRefreshCommand()
}
