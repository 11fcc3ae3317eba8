package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holder of the top image banner of the product page, between the header and the product web
 * view. ProductNestedParentScrollView adds its height to the header's to size the web view.
 */
class ProductDetailTopImageBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
