/*
 * A plain View with the standard constructors and no added drawing or behavior.
 */
package com.braroto.oss.barista.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ANTabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
