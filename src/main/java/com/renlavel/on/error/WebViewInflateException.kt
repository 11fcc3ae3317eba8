/*
 * A kept Throwable whose message is its constructor argument.
 */
package com.renlavel.on.error

import androidx.annotation.Keep

@Keep
class WebViewInflateException(override val message: String?) : Throwable()
