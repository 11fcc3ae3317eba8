package com.renlavel.on.retrofit.model

/** authRequestCode of a response to an auth request that the server refused (403/404): log in again. */
const val RUN_AUTO_LOGIN = 1

/** authRequestCode of every other response. */
const val PASS_AUTO_LOGIN = 0

/**
 * The envelope every API response comes in: the result code and message, and the payload in data.
 */
open class BaseResModel<T>(var data: T? = null) {
    var returnCode: String? = null
    var message: String? = null
    var subMessages: List<SubMessage?>? = null

    /** RUN_AUTO_LOGIN or PASS_AUTO_LOGIN, set by the call adapter. */
    var authRequestCode: Int = PASS_AUTO_LOGIN

    /** The dummy module this response was requested for, if any. */
    var dummyModuleRequestId: String? = null
}

/** One extra line of a response message. */
data class SubMessage(
    val message: String? = null,
)
