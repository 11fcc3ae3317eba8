/*
 * Represents a connection failure as a ConnectException with a numeric code (default -1), so
 * callers catching ConnectException still catch it.
 */
package com.renlavel.on.retrofit.exception

import java.net.ConnectException
import app.error.ErrorCode as ErrorScreenType
import status.ResultStatus
import error.ErrorCode
import error.ErrorInfo

/**
 * 연결상태 오류 메시지
 *
 * @param errorCode 에러코드
 * @param message 에러메시지
 * @param cause 오류원인 예외
 */
class ConnectionExceptionImpl(
    private val errorCode: Int = -1,
    message: String? = null,
    cause: Throwable? = null,
): ConnectException(message) , ErrorInfo {
    /**
     * Always the DISCONNECTED screen, whatever the code.
     */
    override fun resolveErrorScreenType(): ErrorScreenType = ErrorScreenType.DISCONNECTED
    override val code: Int
        get() = errorCode

    /**
     * The first ErrorCode entry whose code equals the argument decides the status; any other value
     * gives FAIL.
     */
    override fun responseTypeOf(code: Int): ResultStatus {
        ErrorCode.values().forEach {
            if (it.code == code) {
                return it.responseType
            }
        }
        return ResultStatus.FAIL
    }
}
