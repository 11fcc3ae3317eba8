package util

/** The Int, or 0 when it is null. */
fun Int?.unbox(): Int = this ?: 0

/** The Long, or 0 when it is null. */
fun Long?.unbox(): Long = this ?: 0L

/** The Boolean, or false when it is null. */
fun Boolean?.unbox(): Boolean = this ?: false

/** The Boolean, or false when it is null. */
fun Boolean?.unboxBoolean(): Boolean = this ?: false
