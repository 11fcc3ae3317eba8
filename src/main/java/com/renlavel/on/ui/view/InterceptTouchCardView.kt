/*
 * A CardView that reports it can scroll horizontally in either direction while disableTouch is
 * set. Parents that check children before taking a horizontal drag then leave the gesture to the
 * card.
 */
package com.renlavel.on.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

class InterceptTouchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    var disableTouch = false

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if(disableTouch) {
            true // 터치 중지
        } else {
            super.canScrollHorizontally(direction)
        }
    }

}
