package com.renlavel.on.retrofit.model

/**
 * Reply of saving the marketing agreements. Callers only log it.
 */
data class InitMarketingOmni(
    var returnCode: String? = null,
    var message: String? = null,
)
