package com.renlavel.on.retrofit.model

/**
 * Result of the login session check: data is "Y" for a valid session, "N" or empty otherwise.
 */
data class SessionCheckResponse(
    var returnCode: String? = null,
    var message: String? = null,
    var data: String? = null,
)
