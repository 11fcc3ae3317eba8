/*
 * A ViewPager whose swiping can be turned off with setSwipeLock. While it is locked, both touch
 * hooks return false, so the pager neither intercepts nor consumes the gesture.
 */
package com.renlavel.on.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var isSwipeLocked: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isSwipeLocked) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isSwipeLocked) false else super.onTouchEvent(ev)
    }

    fun setSwipeLock(lock: Boolean) {
        this.isSwipeLocked = lock
    }
}
