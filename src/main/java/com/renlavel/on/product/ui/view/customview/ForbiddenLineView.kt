/*
 * Draws one diagonal line from the top-right corner to the bottom-left corner, spanning the view's
 * full current width and height.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util.DeviceUtils

class ForbiddenLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint().apply {
        color = 0xFFBBBBBB.toInt()
        // The stroke is converted from 1 dp to pixels, so its thickness stays the same on screens
        // of any density.
        strokeWidth = DeviceUtils.dpToPx(context, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(width.toFloat(), 0f, 0f, height.toFloat(), linePaint)
    }
}
