package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The media pager of a story card; its pages are tagged with their positions. */
class MyStory01ViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs)
