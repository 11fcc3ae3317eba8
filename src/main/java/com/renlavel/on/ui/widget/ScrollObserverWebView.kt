package com.renlavel.on.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view of the bottom-bar and etc. web screens. No code drives it yet, so it is the view alone. */
class ScrollObserverWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
