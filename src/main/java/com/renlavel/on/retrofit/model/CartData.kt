/*
 * Carries a response's return code, messages, message type, count and a plain string payload,
 * every field nullable and defaulting to null.
 */
package com.renlavel.on.retrofit.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CartData(
    val returnCode: String? = null,
    val message: String? = null,
    val subMessages: List<String>? = null,
    val messageType: String? = null,
    val dataCount: String? = null,

    val data: String? = null,
)
