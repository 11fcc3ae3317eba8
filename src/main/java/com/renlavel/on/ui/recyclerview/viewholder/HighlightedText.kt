package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Shows txtText with the first occurrence of each non-empty entry of rmksText highlighted: in
 * textColor when one is given, in bold otherwise. Entries absent from txtText are skipped.
 */
fun TextView.setHighlightedText(txtText: String, rmksText: List<String>, textColor: Int? = null) {
    val spannable = SpannableString(txtText)
    for (part in rmksText) {
        if (part.isEmpty()) continue
        val start = txtText.indexOf(part)
        if (start < 0) continue
        val span: Any = if (textColor != null) ForegroundColorSpan(textColor) else StyleSpan(Typeface.BOLD)
        spannable.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
}
