/*
 * Binds one tag row: it marks the row view selected and sets the tag name in bold when the tag is
 * selected, or in normal style otherwise.
 */
package app.list2

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import com.braroto.oss.barista.tabs.ANTagItem

class TagViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val tagView: View = v.findViewById(IdRes.lotteon_tag_view)
    val tagName: AppCompatTextView = v.findViewById(IdRes.lotteon_tag_name)

    fun bindTag(tag: ANTagItem) {
        tagView.isSelected = tag.isSelected
        // The text is rebuilt on every bind, so a recycled row never keeps the bold span of an
        // earlier tag.
        val span = SpannableStringBuilder(tag.name)
        if (tag.isSelected)
            span.setSpan(StyleSpan(Typeface.BOLD), 0, span.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        else
            span.setSpan(StyleSpan(Typeface.NORMAL), 0, span.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        tagName.text = span
    }
}
