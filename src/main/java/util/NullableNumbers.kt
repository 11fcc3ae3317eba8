package util

/** The number, or zero when it is null. */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

/** The Int, or zero when it is null. */
fun Int?.unboxInt(): Int = this ?: 0
