/*
 * An image view drawn on a hardware layer with a faint black color filter. Its measured size is
 * rescaled unless DeviceUtils.isDp360Width returns true.
 */
package com.renlavel.on.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.DeviceUtils

class ResponsiveImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // 반투명 검정(alpha 0x08) color filter 적용
        this.setColorFilter(Color.parseColor("#08000000"))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width and height from super.onMeasure each go through scaleIntToWidth. On the 360dp case
        // they are kept as measured.
        if (!DeviceUtils.isDp360Width())
            setMeasuredDimension(
                DeviceUtils.scaleIntToWidth(context, measuredWidth).toInt(),
                DeviceUtils.scaleIntToWidth(context, measuredHeight).toInt()
            )
    }
}
