package app.util

/** Drops the last element, if there is one; a null or empty list is left as it is. */
fun <T> MutableList<T>?.removeLastElement() = AppHelpers.removeLastElement(this)

/** The value, or 0 when it is null. */
val Int?.safeInt: Int
    get() = this ?: 0
