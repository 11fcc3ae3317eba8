/*
 * Keeps an enclosing scrollable parent from taking gestures that are mostly horizontal, while
 * letting vertical drags pass up to it. It never consumes events itself: onInterceptTouchEvent
 * always returns false, and the other two callbacks are empty. Calling setInterceptEnabled(false)
 * turns off the whole check.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ParentTouchInterceptor(private val parent: ViewParent) : RecyclerView.OnItemTouchListener {
    private var interceptEnabled = true
    private var lastX = 0f
    private var lastY= 0f

    fun setInterceptEnabled(enabled: Boolean) {
        interceptEnabled = enabled
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (!interceptEnabled) return false

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
                // Blocking the parent at the down event means it cannot take the gesture before
                // the direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIdx = e.findPointerIndex(0)
                if (pointerIdx < 0) return false

                // lastX and lastY are set only on down, so dx and dy are the total offset from the
                // touch start. For example, a drag of 30 to the right and 10 down counts as
                // horizontal.
                val dx = e.getX(pointerIdx) - lastX
                val dy = e.getY(pointerIdx) - lastY

                // Keep the parent from intercepting while the drag is mostly horizontal
                if (abs(dx) > abs(dy)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
