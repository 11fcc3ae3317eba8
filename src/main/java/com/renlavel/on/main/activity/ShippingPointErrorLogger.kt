/*
 * Singleton error callback for shipping point requests that logs a fixed error line, plus the
 * stack trace when a throwable is given.
 */
package com.renlavel.on.main.activity

import app.logging.Log2
import app.logging.ThrowableUtils

object ShippingPointErrorLogger : Function2<Any?, Throwable?, Unit> {
    override
    operator fun invoke(from: Any?, e: Throwable?) {
        logError(from, e)
    }

    fun logError(
        from: Any?,
        e: Throwable?,
    ) {
        Log2.error("No Shipping point data!!")
        e?.let { Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it)) }
    }
}
