package app.list

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Tints the area behind the image with the given colour, so an image still loading shows a tinted box. */
fun ImageView.setPlaceholderColor(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}
