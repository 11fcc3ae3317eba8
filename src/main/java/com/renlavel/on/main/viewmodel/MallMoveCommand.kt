/*
 * A sealed set of three commands, each carrying a MallType; only the subclass tells receivers
 * whether a replace, a refresh or a content refresh is wanted.
 */
package com.renlavel.on.main.viewmodel

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import app.header.MallType

sealed class MallMoveCommand {

    @Keep
    @StabilityInferred(parameters = 1)
    data class ReplaceNewMall(val mallType: MallType) : MallMoveCommand()

    @Keep
    @StabilityInferred(parameters = 1)
    data class RefreshCurrentMall(val mallType: MallType) : MallMoveCommand()

    @Keep
    @StabilityInferred(parameters = 1)
    data class RefreshCurrentMallContent(val mallType: MallType) : MallMoveCommand()
}
