package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The product-info slot beside the detail screen's price view (productInfoView). No screen binds data
 * to it yet, so it is the view alone.
 */
class ProductDetailProductInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
