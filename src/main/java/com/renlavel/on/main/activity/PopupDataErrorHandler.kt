/*
 * Callback for a failed main popup data load: it logs an error, logs the throwable's stack trace
 * under a key when one is given, and then clears the activity's popup data.
 */
package com.renlavel.on.main.activity

import app.logging.Log2
import app.logging.ThrowableUtils

class PopupDataErrorHandler(
    private val activity: OnMainActivity
) : Function2<Any?, Throwable?, Unit> {
    override fun invoke(
        data: Any?,
        throwable: Throwable?
    ) {
        logPopupError(data, throwable)
    }

    private fun logPopupError(
        data: Any?,
        throwable: Throwable?
    ) {
        val logger = Log2
        logger.error("No Main popup data!!")
        if (throwable != null) {
            val stackTrace = ThrowableUtils.getStackTraceString(throwable)
            logger.logKeyValue("EXCEPTION", stackTrace)
        }
        activity.setMainPopupData(null)
    }
}
