/*
 * A sealed tab move request, given either by index or by shop number string. Reset carries no
 * data.
 */
package com.renlavel.on.main.viewmodel

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

sealed class TabMoveCommand {

    @Keep
    @StabilityInferred(parameters = 1)
    data class Position(val position: Int) : TabMoveCommand()

    @Keep
    @StabilityInferred(parameters = 1)
    data class ShopNo(val shopNo: String) : TabMoveCommand()

    object Reset : TabMoveCommand()
}
