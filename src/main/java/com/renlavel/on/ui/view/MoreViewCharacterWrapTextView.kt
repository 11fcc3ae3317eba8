package com.renlavel.on.ui.view

import android.content.Context
import android.util.AttributeSet
import com.renlavel.on.ui.widget.CharWrapTextView

/**
 * The post text of a story comment block: wraps between any two characters, and a tap on it
 * opens the whole post (the holders set the click).
 */
class MoreViewCharacterWrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CharWrapTextView(context, attrs, defStyleAttr)
