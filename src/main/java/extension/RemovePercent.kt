package extension

/** The text without its percent signs: "15%" reads as "15". */
fun String.removePercent(): String = replace("%", "")
