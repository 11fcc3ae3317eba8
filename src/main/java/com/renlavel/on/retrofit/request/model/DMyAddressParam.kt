/*
 * Wraps one required dpShop string, read-only and without a default.
 */
package com.renlavel.on.retrofit.request.model

data class DMyAddressParam(
    val dpShop: String
)
