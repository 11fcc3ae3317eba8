/*
 * Turns an HTTP failure into an ErrorInfo whose code is derived from the message text each time it
 * is read; that derived code drives both the error screen lookup and the ResultStatus lookup in
 * ErrorCode.
 */
package com.renlavel.on.retrofit.exception

import app.error.ErrorCode as ErrorScreenType
import status.ResultStatus
import error.ErrorCode
import error.ErrorInfo

class HttpExceptionImpl(
    code: Int = -1,
    message: String? = null,
    cause : Throwable? = null
): RuntimeException(message, cause), ErrorInfo {

    private val errorMessage: String? = message

    /**
     * Uses the derived code; no matching entry, or a matching entry without a screen type, falls
     * back to OTHERS.
     */
    override fun resolveErrorScreenType(): ErrorScreenType {
        ErrorCode.values().forEach {
            if (it.code == code) {
                return it.errorScreenType ?: ErrorScreenType.OTHERS
            }
        }
        return ErrorScreenType.OTHERS
    }

    override val code: Int
        get() {
            // 404 is checked first, so "404 after 500" yields ERROR_CODE_404 and "HTTP 500" yields
            // ERROR_CODE_500; a null message or any other text yields ERROR_CODE_4000.
            return when {
                /**
                 *   Check 404 http status error code
                 **/
                errorMessage?.contains("404") == true -> {
                    ErrorCode.ERROR_CODE_404.code
                }

                /**
                 *   Check 500 http status error code
                 **/
                errorMessage?.contains("500") == true -> {
                    ErrorCode.ERROR_CODE_500.code
                }

                /**
                 *  Handling Another case
                 **/
                else -> {
                    ErrorCode.ERROR_CODE_4000.code
                }
            }
        }

    // Resolved from the code derived from the message; the argument is not used.
    override fun responseTypeOf(code: Int): ResultStatus {
        ErrorCode.values().forEach {
            if (it.code == this.code) {
                return it.responseType
            }
        }
        return ResultStatus.FAIL
    }
}
