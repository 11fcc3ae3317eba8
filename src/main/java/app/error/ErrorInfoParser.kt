package app.error

import java.io.IOException
import retrofit2.HttpException

/** What a failed request tells the user: the HTTP status (0 when there is none) and the message to show. */
data class ErrorInfo(val code: Int, val message: String)

/**
 * Turns a request failure into the message a screen shows. A connection failure asks the user to
 * check the network, an HTTP error names its status, and anything else gets the general message.
 */
object ErrorInfoParser {
    const val NETWORK_MESSAGE = "네트워크 연결 상태를 확인해 주세요."
    const val DEFAULT_MESSAGE = "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해 주세요."

    fun parse(throwable: Throwable?): ErrorInfo = when (throwable) {
        is HttpException -> ErrorInfo(throwable.code(), "$DEFAULT_MESSAGE (${throwable.code()})")
        is IOException -> ErrorInfo(0, NETWORK_MESSAGE)
        else -> ErrorInfo(0, DEFAULT_MESSAGE)
    }
}
