package error

import app.error.ErrorCode as ErrorScreenType
import status.ResultStatus

/**
 * Codes of a failed request, each with the screen it shows (null: the general error screen) and
 * the result status it reports. HttpExceptionImpl gives a 404 or 500 reply its own code and any
 * other failure ERROR_CODE_4000.
 */
enum class ErrorCode(
    val code: Int,
    val errorScreenType: ErrorScreenType?,
    val responseType: ResultStatus
) {
    ERROR_CODE_404(404, null, ResultStatus.FAIL),
    ERROR_CODE_500(500, null, ResultStatus.FAIL),
    ERROR_CODE_4000(4000, null, ResultStatus.ERROR),
}
