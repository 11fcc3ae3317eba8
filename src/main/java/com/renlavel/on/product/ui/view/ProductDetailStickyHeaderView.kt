package com.renlavel.on.product.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The detail screen's sticky header. No code drives it yet, so it is the view alone. */
class ProductDetailStickyHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
