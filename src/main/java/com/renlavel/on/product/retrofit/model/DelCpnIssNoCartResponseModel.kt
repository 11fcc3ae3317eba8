/*
 * Holds a response envelope of return code, messages and a DelCpnIssNoCartData payload, with every
 * field nullable and defaulting to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class DelCpnIssNoCartResponseModel(
    val returnCode: String? = null,
    val message: String? = null,
    val subMessages: Any? = null,
    val messageType: Any? = null,
    val dataCount: Int? = null,
    val data: DelCpnIssNoCartData? = null,
    val userMessage: String? = null
)
