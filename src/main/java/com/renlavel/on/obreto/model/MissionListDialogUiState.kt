/*
 * Wraps at most one dialog type, which defaults to null when none is given.
 */
package com.renlavel.on.obreto.model

import androidx.annotation.Keep

@Keep
data class MissionListDialogUiState (
    val dialogType: MissionListDialogType? = null
)
