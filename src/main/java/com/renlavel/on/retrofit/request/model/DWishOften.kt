/*
 * Request values with no defaults, so every caller must supply mallNo and limit as strings.
 */
package com.renlavel.on.retrofit.request.model

data class DWishOften(
    val mallNo: String,
    val limit: String
)
