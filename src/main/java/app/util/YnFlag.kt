package app.util

/** True only for the server's "Y" flag value; null, "N" and anything else count as false. */
fun isYes(value: String?): Boolean = value == "Y"

@JvmName("isYesFlag")
fun String?.isYes(): Boolean = isYes(this)
