/*
 * Describes a sub-header row: title, divider flag and optional button settings.
 */
package com.renlavel.on.main.category.holder

import androidx.annotation.Keep

@Keep
data class SubHeaderEntity(
    val title: String,
    val hasDivider: Boolean,
    val button: SubHeaderButton? = null
) {
    /**
     * Every button field but theContentType may be null.
     */
    data class SubHeaderButton(
        val btnDpYn: String?,
        val btnName: String?,
        val btnLink: String?,
        val theContentType: String
    )
}
