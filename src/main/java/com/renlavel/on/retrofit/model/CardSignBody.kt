/*
 * Pairs a pmtMthdId with a signImg string; both are required and non-null.
 */
package com.renlavel.on.retrofit.model

data class CardSignBody(
    var pmtMthdId : String,
    var signImg: String
)
