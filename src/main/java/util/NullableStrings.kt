package util

/** The text, or null when it is null, empty or only blanks. */
fun String?.nonEmptyOrNull(): String? = if (isNullOrBlank()) null else this
