package com.renlavel.on.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView

class SimpleExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    init {
        setOnTouchListener { view, motionEvent -> handleTouch(view, motionEvent) }
    }

    var touchListenerEnabled = false
    /**
     * While enabled, DOWN and UP stop the parent from intercepting and UP fires a click and
     * consumes the event. MOVE hands interception back so the parent can scroll. Returning false
     * lets PlayerView handle the event as usual.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (touchListenerEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        view.performClick()
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }
}
