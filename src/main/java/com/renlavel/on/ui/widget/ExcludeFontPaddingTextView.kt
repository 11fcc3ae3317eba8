package com.renlavel.on.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class ExcludeFontPaddingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Font padding is always off.
     */
    init {
        // font padding 을 항상 끄고, API 28 이상에서는 fallback line spacing 도 끈다.
        includeFontPadding = false
        // fallbackLineSpacing exists only from API 28, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            isFallbackLineSpacing = false
    }
}
