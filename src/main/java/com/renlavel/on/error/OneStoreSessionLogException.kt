/*
 * A kept Throwable that carries no message, cause or fields.
 */
package com.renlavel.on.error

import androidx.annotation.Keep

@Keep
class OneStoreSessionLogException : Throwable()
