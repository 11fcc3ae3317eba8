/*
 * Wraps one WishCntItem in a nullable data field.
 */
package com.renlavel.on.retrofit.model.sidemenu

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred( parameters = 1 )
data class WishCntModel (
    val data: WishCntItem?
)
