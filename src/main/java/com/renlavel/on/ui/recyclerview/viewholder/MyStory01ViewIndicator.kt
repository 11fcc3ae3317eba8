package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator

/** The page dots under a story card's media pager. */
class MyStory01ViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CirclePageIndicator(context, attrs, defStyleAttr)
