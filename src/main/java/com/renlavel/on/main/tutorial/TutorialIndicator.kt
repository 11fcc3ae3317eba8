package com.renlavel.on.main.tutorial

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The page dots under the web screen's tutorial pager. No code drives it yet, so it is the view alone. */
class TutorialIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
