package com.renlavel.on.product.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The page indicator of the detail screen's top image banner. No code drives it yet, so it is the view alone. */
class PDPageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
