/*
 * Error callback that writes the stack trace of a non-null throwable to the log under the
 * "EXCEPTION" tag; the data argument is ignored and a null throwable logs nothing.
 */
package com.renlavel.on.velrito

import app.logging.Log2
import app.logging.ThrowableUtils

object ExceptionLogger : Function2<Any?, Throwable?, Unit> {

    private fun logException(data: Any?, throwable: Throwable?) {
        if (throwable != null) {
            Log2.log("EXCEPTION", ThrowableUtils.getStackTraceString(throwable))
            return
        }
    }

    override fun invoke(data : Any?, throwable : Throwable?) {
        logException(data, throwable)
    }
}
