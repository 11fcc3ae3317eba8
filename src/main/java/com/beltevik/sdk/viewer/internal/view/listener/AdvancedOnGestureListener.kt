package com.beltevik.sdk.viewer.internal.view.listener

import android.view.GestureDetector
import android.view.MotionEvent

import proguard.KeepLib

/**
 * Extension of [GestureDetector.SimpleOnGestureListener] with an additional [onUp] callback.
 */
@KeepLib
open class AdvancedOnGestureListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * Does nothing by default; subclasses may override it.
     */
    open fun onUp(e: MotionEvent?) {}
}
