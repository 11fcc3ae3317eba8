/*
 * An Exception with a return code; returnMessage is also its message.
 */
package com.renlavel.on.error

import androidx.annotation.Keep

@Keep
class ResponseError(
    val returnCode: String,
    val returnMessage: String,
    cause: Throwable? = null
) : Exception(returnMessage, cause)
