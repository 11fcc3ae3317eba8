/*
 * Holds read-only, nullable display values for one flag; only flagBold defaults to false instead
 * of null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class DvFlagInfo(
    val flagCode: String? = null,
    val flagName: String? = null,
    val flagTextColor: String? = null,
    val flagBold: Boolean? = false,
    val flagImgUrl: String? = null
)
