package app.list

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView

/** Prepares a "more" button label: one line, cut with an ellipsis at the end, empty at first. */
fun TextView.initView() {
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
    text = ""
}

/** Shows [prefix] followed by [styled] (which keeps its spans, such as bold). */
fun TextView.setSpanText(prefix: String, styled: CharSequence) {
    text = SpannableStringBuilder(prefix).append(styled)
}
