/*
 * A LoopViewPager whose touch handling sets blockAutoRolling while a finger is down or moving,
 * then clears it and calls startAutoRolling on up or cancel; toggleBlockAutoRolling flips
 * configBlockAutoRolling and returns it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

class ImageBannerFashionMagazineSwipeViewPager(context: Context, attrs: AttributeSet?) : LoopViewPager(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Other actions, such as a second pointer going down, leave the flags alone.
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
     * startAutoRolling is called only when the flag is cleared.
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
