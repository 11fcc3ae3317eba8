package app.number

/**
 * Reads numbers from the texts the server sends (prices such as "12,900", counts, rates).
 * Grouping commas and surrounding blanks are ignored; anything else that is not a number gives
 * null.
 */
object NumberParser {

    @JvmStatic
    fun parseLongOrNull(text: String): Long? = clean(text).toLongOrNull()

    @JvmStatic
    fun parseIntOrNull(text: String): Int? = clean(text).toIntOrNull()

    /** Same as [parseLongOrNull]. */
    @JvmStatic
    fun parseOrNull(text: String): Long? = parseLongOrNull(text)

    private fun clean(text: String): String = text.trim().replace(",", "")
}
