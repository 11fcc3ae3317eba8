package com.renlavel.on.sample.product.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The sample detail screen's content. No code drives it yet, so it is the view alone. */
class SampleProductDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
