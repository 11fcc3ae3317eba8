/*
 * Null-tolerant string checks that parse integers; non-numeric text is neither zero nor greater.
 */
package com.renlavel.on.ext

fun String?.isZeroValue(): Boolean = isNullOrBlank() || toIntOrNull() == 0

fun String?.isGreaterThan(value: Int): Boolean =
    if (this == null) {
        false
    } else {
        toIntOrNull()?.let {
            it > value
        } ?: false
    }

fun String?.available(): String? = this?.takeIf {
    it.isNotEmpty()
}
