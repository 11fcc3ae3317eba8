package util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** This text in bold, for joining after plain text. */
fun String.toStyledText(): CharSequence =
    SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * text with the first occurrence of styled in bold; text comes back plain when styled is empty
 * or absent from it.
 */
fun styledText(text: String, styled: String): CharSequence {
    val start = if (styled.isEmpty()) -1 else text.indexOf(styled)
    if (start < 0) return text
    return SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + styled.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
