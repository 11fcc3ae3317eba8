/*
 * Carries a general failure with a numeric code (default -1) and always reports the OTHERS error
 * screen.
 */
package com.renlavel.on.retrofit.exception

import app.error.ErrorCode as ErrorScreenType
import status.ResultStatus
import error.ErrorCode
import error.ErrorInfo

/**
 * 공통 예외 메시지
 *
 * @param errorCode 에러코드
 * @param message 에러메시지
 * @param cause 오류원인 예외
 */
class CommonExceptionImpl(
    private val errorCode: Int = -1,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) , ErrorInfo {
    override fun resolveErrorScreenType(): ErrorScreenType = ErrorScreenType.OTHERS
    override val code: Int
        get() = errorCode

    /**
     * Looks up the argument, not this exception's own code, in ErrorCode; the first entry with
     * that code wins, and an unknown code gives FAIL.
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
