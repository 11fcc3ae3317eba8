/*
 * A kept Throwable whose message is its constructor argument.
 */
package com.renlavel.on.error

import androidx.annotation.Keep

@Keep
class PreconditionsOutOfBounds(override val message: String?) : Throwable()
