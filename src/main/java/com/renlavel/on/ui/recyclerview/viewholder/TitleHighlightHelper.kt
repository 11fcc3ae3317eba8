/*
 * Colors a configured keyword inside titles for a small set of view types and sets plain text in
 * every other case. The extension does the work, and the object forwards to it for callers that
 * want a static-style entry point.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.ui.widget.CharWrapTextView

/**
 * Compared with viewType by exact string equality; a null viewType never matches.
 */
private val highlightKeywords = setOf(
    "bn_cp_n02", "pd_bn_tab_cp_n01",
    "bn_n08",
    "pd_timer_n01",
)

/**
 * 뷰타입 공통 제목 하이라이트.
 */
fun CharWrapTextView.bindTitle(context: Context, viewType: String?, rawTitle: String) {
    val keyword = context.getString(R.string.renewal_title_highlight_keyword_onshowfair)
    if (viewType in highlightKeywords && rawTitle.contains(keyword)) {
        // The keyword goes through the same insertWrapPoints step as the title, so the search text
        // has the same form as the text it is searched in.
        val wrapped = insertWrapPoints(rawTitle)
        val highlighted = SpanUtils.colorAllOccurrences(
            wrapped,
            insertWrapPoints(keyword),
            ContextCompat.getColor(context, R.color.onshowfair_brand_red),
        )
        setSpannedText(highlighted)
    } else {
        setText(rawTitle)
    }
}

/** The form that header rows call with named arguments. */
object TitleHighlightHelper {
    fun bindTitle(titleView: CharWrapTextView, context: Context, moduleId: String?, title: String) =
        titleView.bindTitle(context, moduleId, title)
}
