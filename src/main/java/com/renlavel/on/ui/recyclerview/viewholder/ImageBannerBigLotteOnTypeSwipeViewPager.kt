/*
 * A LoopViewPager that sets blockAutoRolling while a touch is down or moving, and on up or cancel
 * clears it and calls startAutoRolling, always passing the event on. toggleBlockAutoRolling flips
 * the separate configBlockAutoRolling flag.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

class ImageBannerBigLotteOnTypeSwipeViewPager(context: Context, attrs: AttributeSet?) : LoopViewPager(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event changes no flag but still reaches the parent.
        if (ev != null) {
            when(ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    blockAutoRolling = true
                }
                MotionEvent.ACTION_MOVE -> {
                    blockAutoRolling = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    blockAutoRolling = false
                    startAutoRolling()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the new flag value; startAutoRolling runs only when the flag goes from true to
     * false.
     */
    fun toggleBlockAutoRolling(): Boolean {
        if(configBlockAutoRolling){
            configBlockAutoRolling = false
            startAutoRolling()
        } else {
            configBlockAutoRolling = true
        }
        return configBlockAutoRolling
    }
}
