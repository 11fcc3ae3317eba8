package util

/** The text, or null when it is null, empty or only blanks. */
fun String?.nonEmptyOrNull(): String? = if (isNullOrBlank()) null else this

/** True for a non-empty text of digits only, e.g. "123"; null, "" and "12a" give false. */
fun String?.isNumeric(): Boolean = app.util.AppHelpers.isNumeric(this)

/**
 * The text with the first occurrence of part drawn in color (an ARGB int); a part that is not
 * found, or an empty one, leaves the text plain.
 */
fun String.span(part: String, color: Int): android.text.Spannable {
    val spannable = android.text.SpannableString(this)
    val start = if (part.isEmpty()) -1 else indexOf(part)
    if (start >= 0) {
        spannable.setSpan(
            android.text.style.ForegroundColorSpan(color), start, start + part.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}
