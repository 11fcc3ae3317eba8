/*
 * A Material BottomAppBar whose setFabAlignmentMode override discards every call, so changing the
 * alignment through this setter has no effect.
 */
package com.renlavel.on.ui

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomappbar.BottomAppBar
import com.renlavel.on.core.utils.Logger

class StartBottomAppBar : BottomAppBar {
    constructor(context: Context) : super(context){

    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Only the three-argument constructor logs the cradle vertical offset.
        Logger.d("StartBottomAppBar, vertical offset = ${this.cradleVerticalOffset}")
    }

    /**
     * Intentionally empty and does not call super, so the requested mode is dropped.
     */
    override fun setFabAlignmentMode(fabAlignmentMode: Int) {
        // 아무 것도 하지 않음(정렬 모드 변경을 막음)
    }
}
