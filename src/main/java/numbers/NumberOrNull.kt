package numbers

/** A price or count text as a number: "12,900" reads as 12900; text that is no number gives null. */
fun String.toNumberOrNull(): Long? = replace(",", "").trim().toLongOrNull()
