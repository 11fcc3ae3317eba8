package error

import app.error.ErrorCode as ErrorScreenType
import status.ResultStatus

/**
 * A failed request as the screens see it: its error code, the error screen it shows and the result
 * status a code is reported as.
 */
interface ErrorInfo {
    val code: Int

    fun resolveErrorScreenType(): ErrorScreenType

    fun responseTypeOf(code: Int): ResultStatus
}
