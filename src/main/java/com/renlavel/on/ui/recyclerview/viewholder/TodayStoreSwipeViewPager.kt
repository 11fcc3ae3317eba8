package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

/** The pager of the today-store posts. */
class TodayStoreSwipeViewPager(context: Context, attrs: AttributeSet?) : LoopViewPager(context, attrs)
