package widget

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Lets a button title shrink uniformly (down to the platform's minimum step) so that a long
 * title still fits its box instead of being cut off.
 */
fun TextView.autoSizeText() {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
}
