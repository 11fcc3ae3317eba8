package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The page indicator of the centred image-product combo swipe module. No code drives it yet, so it is the view alone. */
class SwipeViewPagerPageIndicatorImageProductComboCenter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
