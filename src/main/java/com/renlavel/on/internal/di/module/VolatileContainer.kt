/*
 * A mutable holder of three flags; only isVolatile is nullable, and it defaults to null.
 */
package com.renlavel.on.internal.di.module

import androidx.annotation.Keep

@Keep
data class VolatileContainer(
    var isLogin: Boolean = false,
    var isVolatile: Boolean? = null,
    var callFromSplash: Boolean = false
)
