/*
 * Holds a response's return code and CardSignData payload, both defaulting to null.
 */
package com.renlavel.on.retrofit.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class CardSignSendResponse(
    val returnCode: String? = null,
    val data: CardSignData? = null
)
