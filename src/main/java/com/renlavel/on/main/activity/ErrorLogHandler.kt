/*
 * Completion callback that logs any error's stack trace, then applies null data to the activity.
 */
package com.renlavel.on.main.activity

import app.logging.Log2
import app.logging.ThrowableUtils

/** 예외가 있으면 로깅한 뒤 null 데이터 적용 */
class ErrorLogHandler(private val activity: OnMainActivity) : (Any?, Throwable?) -> Unit {
    override fun invoke(data: Any?, error: Throwable?) {
        if (error != null) {
            Log2.logger.log("EXCEPTION", ThrowableUtils.getStackTraceString(error))
        }
        // Runs even without an error, and the data argument is ignored.
        OnMainActivity.Companion.applyData(activity, null)
    }
}
