package extension

/** A missing text reads as "". */
fun String?.nullToEmpty(): String = this ?: ""

/** A missing number reads as 0. */
fun Int?.nullToEmpty(): Int = this ?: 0
