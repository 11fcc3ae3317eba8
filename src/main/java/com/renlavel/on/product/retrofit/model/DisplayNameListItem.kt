/*
 * Pairs a display name with a list of highlight strings, both nullable.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class DisplayNameListItem(
    val dispName: String? = null,
    val highLight: List<String>? = null
)
