/*
 * Immutable value holding a package name and a scheme string.
 */
package com.renlavel.on.main.category.holder

import androidx.annotation.Keep

@Keep
data class SimpleBannerEntity(
    val packageName: String,
    val scheme: String,
)
