/*
 * A RecyclerView that stops intercepting a drag whenever the movement summed since the finger went
 * down is more horizontal than vertical, leaving that drag to its children. Each non-zero
 * onScrolled reports a direction, a change in whether the list can still scroll up, and a flag
 * toggled by large vertical steps. scrollToPosition(0) resets the top and threshold flags without
 * notifying anyone.
 */
package com.renlavel.on.webviewfragment

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import app.main.viewmodel.ScrollDirection
import kotlin.math.abs

class HorizontalScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(
    context,
    attributeSet,
    defStyleAttr
) {

    /**
     * Sums absolute per-event movement since ACTION_DOWN, so back-and-forth motion adds up instead
     * of cancelling: x moves of +5 then -5 give 10.
     */
    private var horizontalDistance = 0f
    private var verticalDistance = 0f
    private var lastX = 0f
    private var lastY = 0f

    interface ScrollListener {
        fun onDirectionChanged(direction: ScrollDirection)
        fun onTopStateChanged(isAtTop: Boolean)
        fun onThresholdCrossed(direction: Int)
    }

    private var listener: ScrollListener? = null
    /**
     * Becomes true on a vertical step with dy above touchSlop and false on one below -touchSlop,
     * so each crossing is reported only once.
     */
    private var isThresholdCrossed = false
    /**
     * Starts true, and onTopStateChanged fires only when canScrollVertically(-1) disagrees with
     * it.
     */
    private var isAtTop = true

    // 시스템이 정의한 "최소 스크롤 인식 거리"
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnScrollListener(listener: ScrollListener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalDistance = 0f
                verticalDistance = 0f
                lastX = ev.x
                lastY = ev.y

                computeScroll()
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y

                val dx = abs(x - lastX)
                val dy = abs(y - lastY)

                horizontalDistance += dx
                verticalDistance += dy

                lastX = x
                lastY = y

                // 가로 이동이 더 크면 터치를 가로채지 않음
                if (horizontalDistance > verticalDistance) {
                    return false
                }

            }
        }

        return super.onInterceptTouchEvent(ev)
    }


    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        if (dx == 0 && dy == 0) return

        if (dy > 0) {
            listener?.onDirectionChanged(ScrollDirection.UP)

        } else {
            listener?.onDirectionChanged(ScrollDirection.DOWN)
        }
        
        if (!canScrollVertically(-1) && !isAtTop) {
            isAtTop = true
            listener?.onTopStateChanged(true)

        } else if (canScrollVertically(-1) && isAtTop) {
            isAtTop = false
            listener?.onTopStateChanged(false)
        }

        val absDy = abs(dy)

        // With touchSlop 8, dy 12 sets the flag and reports -1, while dy 5 changes nothing.
        if (absDy > touchSlop) {
            if (dy > 0 && !isThresholdCrossed) {
                isThresholdCrossed = true
                listener?.onThresholdCrossed(-1)
            } else if (dy < 0 && isThresholdCrossed) {
                isThresholdCrossed = false
                listener?.onThresholdCrossed(1)
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)

        // Treats position 0 as the top at once, without waiting for onScrolled to check
        // canScrollVertically.
        if (position == 0) {
            isAtTop = true
            isThresholdCrossed = false
        }
    }
}
