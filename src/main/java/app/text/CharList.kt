package app.text

/** Each character of the text as a one-character string, in order: "AB" gives ["A", "B"]. */
fun String.toCharList(): List<String> = map { it.toString() }
