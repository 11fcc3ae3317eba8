/*
 * Request value holding only abTestVariation, which is "a" when omitted.
 */
package com.renlavel.on.retrofit.request.model

data class DTimedeal02(
    val abTestVariation: String = "a"
)
