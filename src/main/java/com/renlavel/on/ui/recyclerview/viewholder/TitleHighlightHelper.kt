package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.widget.TextView

/** Puts a module's title in its header row. */
object TitleHighlightHelper {
    /** The title is shown as given; the module id and context are the header's, for callers that style by module. */
    fun bindTitle(titleView: TextView, context: Context, moduleId: String?, title: String) {
        titleView.text = title
    }
}
