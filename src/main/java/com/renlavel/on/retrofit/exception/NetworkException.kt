/*
 * Reports a failed network call as an IllegalArgumentException carrying a code (default -1), an
 * optional request id and an optional detail text set after construction. Its screen type comes
 * from the ErrorCode entry matching its own code.
 */
package com.renlavel.on.retrofit.exception

import app.error.ErrorCode as ErrorScreenType
import status.ResultStatus
import error.ErrorCode
import error.ErrorInfo

class NetworkException(
    private val errorCode: Int = -1,
    message: String? = null,
    cause: Throwable? = null,
): IllegalArgumentException(message, cause) , ErrorInfo {
    /**
     * Falls back to OTHERS when no entry matches or the matching entry has no screen type.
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
        get() = errorCode

    private var detail: String? = null

    /** The dummy module request whose call failed, when the call was one. */
    var requestId: String? = null

    fun setDetail(detail: String?){
        this.detail = detail
    }

    override fun responseTypeOf(code: Int): ResultStatus {
        ErrorCode.values().forEach {
            if (it.code == code) {
                return it.responseType
            }
        }
        return ResultStatus.FAIL
    }
}
