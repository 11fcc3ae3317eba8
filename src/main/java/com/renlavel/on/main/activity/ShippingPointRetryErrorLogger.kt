/*
 * Singleton error callback logging the same fixed message as ShippingPointErrorLogger, plus the
 * stack trace when a throwable is given.
 */
package com.renlavel.on.main.activity

import app.logging.Log2
import app.logging.ThrowableUtils

object ShippingPointRetryErrorLogger : Function2<Any?, Throwable?, Unit> {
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
