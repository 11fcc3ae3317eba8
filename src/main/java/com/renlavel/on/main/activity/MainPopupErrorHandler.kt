/*
 * Error callback for the main popup request: logs a fixed error line and any stack trace, then
 * calls the affiliate callback with null.
 */
package com.renlavel.on.main.activity

import app.logging.Log2
import app.logging.ThrowableUtils

class MainPopupErrorHandler(
    private val activity: LotteMainActivity
) : Function2<Any?, Throwable?, Unit> {
    override operator fun invoke(
        data: Any?,
        t: Throwable?
    ) {
        with(activity) {
            logMainPopupError(
                data,
                t
            )
        }
    }

    fun logMainPopupError(
        data: Any?,
        t: Throwable?
    ) {
        Log2.error("No Main popup data!!")
        // A null throwable logs only the error line.
        t?.let { Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it)) }

        with(activity) {
            // The callback receives null in place of popup data; no call is made when
            // affiliateCallback is itself null.
            affiliateCallback?.invoke(null)
        }
    }
}
