/*
 * Drives a dim overlay from a bottom sheet's slide and state events and passes them on to an
 * optional listener. Every slide offset is forwarded and sets the overlay's alpha. The collapsed
 * state hides the overlay and any other state shows it. The listener hears onExpended or
 * onCollapsed only when the overlay's visibility actually changes.
 */
package com.renlavel.on.behavior

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renlavel.on.core.utils.Logger
import kotlin.math.abs

class PurchaseBottomSheetCallback(val dimView: View) : BottomSheetBehavior.BottomSheetCallback() {
    private val midOffset = 0.5f
    var stateCallBackListener : StateCallBackListener?= null
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        Logger.d(PurchaseBottomSheetCallback::class.java.simpleName + ", slideOffset = $slideOffset")
        stateCallBackListener?.onSlide(slideOffset)
        when {
            // Alpha is twice the offset's magnitude, capped at 1 once the offset passes 0.5. For
            // example, 0.3 gives 0.6, -0.2 gives 0.4 and 0.7 gives 1.
            abs(slideOffset) > midOffset -> dimView.alpha = 1F
            slideOffset >= 0 -> dimView.alpha = slideOffset * 2
            else -> dimView.alpha = -slideOffset * 2
        }
    }

    override fun onStateChanged(bottomSheetView: View, newState : Int) {
        when(newState) {
           BottomSheetBehavior.STATE_COLLAPSED -> hideDimView()
            else -> showDimView()
        }
    }

    private fun showDimView(){
        // Repeated non-collapsed states leave a visible overlay alone, so onExpended fires once
        // per showing.
        if (dimView.visibility == View.VISIBLE) return
        dimView.visibility = View.VISIBLE
        stateCallBackListener?.onExpended()
    }

    private fun hideDimView(){
        if (dimView.visibility == View.GONE || dimView.visibility == View.INVISIBLE) return
        // INVISIBLE keeps the overlay's layout space, and the guard above treats GONE the same as
        // INVISIBLE.
        dimView.visibility = View.INVISIBLE
        stateCallBackListener?.onCollapsed()
    }

    interface StateCallBackListener{
        fun onExpended()
        fun onCollapsed()
        fun onSlide(slideOffset : Float)
    }
}
