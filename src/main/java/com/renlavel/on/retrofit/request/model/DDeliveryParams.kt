/*
 * Wraps only one required, non-null mallNo string, with no default.
 */
package com.renlavel.on.retrofit.request.model

data class DDeliveryParams(
    val mallNo: String,
)
