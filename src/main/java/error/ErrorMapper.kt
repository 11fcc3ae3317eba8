package error

import com.renlavel.on.retrofit.exception.CommonExceptionImpl
import com.renlavel.on.retrofit.exception.ConnectionExceptionImpl
import com.renlavel.on.retrofit.exception.HttpExceptionImpl
import com.renlavel.on.retrofit.exception.SocketTimeOutExceptionImpl
import com.renlavel.on.retrofit.exception.UnknownHostExceptionImpl
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a failed request into the ErrorInfo the screens show: a failure that already is one stays
 * as it is, a missing connection, unresolved host or timeout shows the disconnected screen, an HTTP
 * reply keeps its status (404 and 500 have their own codes) and anything else is ERROR_CODE_4000.
 */
object ErrorMapper {

    fun mapError(cause: Throwable): ErrorInfo = when (cause) {
        is ErrorInfo -> cause
        is UnknownHostException -> UnknownHostExceptionImpl(ErrorCode.ERROR_CODE_4000.code, cause.message, cause)
        is SocketTimeoutException -> SocketTimeOutExceptionImpl(ErrorCode.ERROR_CODE_4000.code, cause.message, cause)
        is ConnectException -> ConnectionExceptionImpl(ErrorCode.ERROR_CODE_4000.code, cause.message, cause)
        is HttpException -> HttpExceptionImpl(cause.code(), cause.message, cause)
        else -> CommonExceptionImpl(ErrorCode.ERROR_CODE_4000.code, cause.message, cause)
    }
}
