package app.util

import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.ColorInt

/** This text with every occurrence of highlight drawn in the given colour (for example the price or "유료" part of a title). */
fun String.formatPriceText(highlight: String, @ColorInt color: Int): Spannable =
    colorAllMatchesOrNull(this, listOf(highlight), color) ?: SpannableString(this)

/** A price that may be missing, as a number: a missing price counts as 0. */
fun Long?.toPriceLong(): Long = this ?: 0L
