/*
 * A LoopViewPager that sets blockAutoRolling during down and move touches, clears it and calls
 * startAutoRolling on up or cancel, then passes each event on; toggleBlockAutoRolling flips
 * configBlockAutoRolling.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

class ImageBannerBigMagazineSwipeViewPager(context: Context, attrs: AttributeSet?) : LoopViewPager(context, attrs) {
    /**
     * Flags change before super runs, so the parent's handling already sees them; the result is
     * the parent's.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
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
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the new value; only a change to false calls startAutoRolling.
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
