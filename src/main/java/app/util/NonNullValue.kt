package app.util

/** value, or default when value is null. */
fun <T> getNonNull(value: T?, default: T): T = value ?: default
