package util

/** The Int, or 0 when it is null. */
fun Int?.unbox(): Int = this ?: 0

/** The Boolean, or false when it is null. */
fun Boolean?.unbox(): Boolean = this ?: false

/** The Boolean, or false when it is null. */
fun Boolean?.unboxBoolean(): Boolean = this ?: false
