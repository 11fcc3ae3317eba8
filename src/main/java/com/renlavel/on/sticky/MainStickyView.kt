package com.renlavel.on.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holder laid over the top of the main list (fragment_recycler_view) into which a pinned row's
 * view is placed.
 */
class MainStickyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
