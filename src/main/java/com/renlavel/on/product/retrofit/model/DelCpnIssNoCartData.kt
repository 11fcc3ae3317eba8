/*
 * Wraps a single nullable text flag, sucsYn, which defaults to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class DelCpnIssNoCartData (
    val sucsYn: String? = null
)
