/*
 * Scrolls a horizontal RecyclerView forward one item at a time on a timer, and decides whether the
 * parent or this view gets each touch gesture. The timer runs as a loop: scheduleNextSlide posts
 * message 100 to SlideHandler after a delay, and the handler slides once and schedules the next
 * slide while the shared autoSlideEnabled flag is true. stopAutoSlide clears the flag and any
 * pending message, while pauseAutoSlide drops only the pending message. The loop ends by itself
 * when there is no next item. Auto sliding is refused while isAccessibilityEnabled(context)
 * returns true.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.isAccessibilityEnabled
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 가로 자동 스크롤 RecyclerView.
 */
class HorizontalRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private var slideTime = TIME_SLIDE
    private var touchStartX = 0f
    private var touchStartY = 0f

    private val handler = SlideHandler(this)
    private val autoSlideEnabled = AtomicBoolean(false)

    var ignoreGesture: Boolean = false

    fun setSlideTime(slideTime: Long) {
        this.slideTime = slideTime
    }

    /**
     * 자동 슬라이드를 일시 중지합니다.
     */
    fun pauseAutoSlide() {
        // 펜딩 메시지만 제거
        if (autoSlideEnabled.get()) {
            handler.removeMessages(100)
        }
    }

    /**
     * 자동 슬라이드를 재개합니다.
     */
    fun resumeAutoSlide() {
        // Restarts after 4000 ms instead of the normal slide time. Nothing happens if auto slide
        // was stopped rather than paused.
        if (autoSlideEnabled.get()) {
            // 지연 후 재시작
            scheduleNextSlide(TIME_RESUME)
        }
    }

    fun slideToNextItem() {
        val lm = this.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
        // The target is the item after the first visible one. With 5 items and item 2 first, it
        // scrolls to 3. With item 4 first, the target is 5, which is out of range, so the loop
        // stops. With nothing visible, -1 gives target 0.
        val nextPosition = firstVisibleItemPosition + 1

        val targetPosition = nextPosition

        if (targetPosition >= 0 && (adapter?.itemCount ?: 0) > targetPosition) {
            smoothScrollToPosition(targetPosition)
        } else {
            stopAutoSlide()
        }
    }

    /**
     * The view is held weakly so that queued messages do not keep it alive. If the view has been
     * collected, the message does nothing.
     */
    class SlideHandler(recyclerView: HorizontalRecyclerView) : Handler() {
        private val viewRef = WeakReference(recyclerView)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val state = msg.obj as AtomicBoolean
            if (msg.what == 100) {
                when {
                    // The flag is checked again when the message runs, so a message still queued
                    // after stopAutoSlide does nothing.
                    !state.get() -> removeMessages(100)
                    else -> {
                        viewRef.get()?.let { v ->
                            v.slideToNextItem()
                            v.scheduleNextSlide(v.slideTime)
                        }
                    }
                }
            }
        }
    }

    private fun scheduleNextSlide(delayTimeInMills: Long) {
        // Removing any queued message first means at most one slide message is pending.
        handler.removeMessages(100)
        if (!autoSlideEnabled.get()) return
        val msg = handler.obtainMessage(100).apply {
            obj = autoSlideEnabled
        }
        handler.sendMessageDelayed(msg, delayTimeInMills)
    }

    var autoSlide: Boolean
        get() = autoSlideEnabled.get()
        set(isAutoSlide) {
            // The setter only sets the flag and never posts a message. startAutoSlide is what
            // starts the loop.
            if (isAutoSlide && isAccessibilityEnabled(context)) {
                autoSlideEnabled.set(false)
                return
            }
            autoSlideEnabled.set(isAutoSlide)
        }

    fun startAutoSlide() {
        if (isAccessibilityEnabled(context)) return
        autoSlideEnabled.set(true)
        scheduleNextSlide(slideTime)
    }

    fun stopAutoSlide() {
        autoSlideEnabled.set(false)
        handler.removeMessages(100)
    }

    fun toggleAutoSlide(): Boolean {
        return if (autoSlideEnabled.get()) {
            stopAutoSlide()
            false
        } else {
            startAutoSlide()
            true
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (ignoreGesture) return super.onInterceptTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = e.x
                touchStartY = e.y
                // Takes the gesture from the parent at touch down. Each move then keeps or gives
                // back the gesture depending on its direction.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointer = e.findPointerIndex(0)
                if (pointer < 0) return false
                val dx = kotlin.math.abs(e.getX(pointer) - touchStartX)
                val dy = kotlin.math.abs(e.getY(pointer) - touchStartY)
                // Mostly horizontal drags keep the parent out. With dx 30 and dy 10 the parent
                // stays blocked. With dx 10 and dy 30, or equal values, the parent may take the
                // gesture for vertical scrolling.
                val horizontal = dx > dy
                parent.requestDisallowInterceptTouchEvent(horizontal)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    companion object {
        private const val TIME_SLIDE = 2500L
        private const val TIME_RESUME = 4000L
    }
}
