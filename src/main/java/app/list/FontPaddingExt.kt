package app.list

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Turns font padding off for this text view, or for every text view inside this group, so text
 * sits tight in its box (as ExcludeFontPaddingTextView does for itself).
 */
fun View.excludeFontPadding() {
    when (this) {
        is TextView -> {
            includeFontPadding = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) isFallbackLineSpacing = false
        }
        is ViewGroup -> for (i in 0 until childCount) getChildAt(i).excludeFontPadding()
    }
}

/** The app's default look for a text: Pretendard in its normal weight, with no font padding. */
fun android.widget.TextView.applyDefaultTextStyle() {
    setPretendardFont(android.graphics.Typeface.NORMAL)
    excludeFontPadding()
}
