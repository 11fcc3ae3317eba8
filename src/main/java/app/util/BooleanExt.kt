package app.util

/** True only for a non-null true; null counts as false. */
fun Boolean?.isTrue(): Boolean = this == true
