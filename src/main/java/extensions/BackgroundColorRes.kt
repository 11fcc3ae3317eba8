package extensions

import android.view.View
import androidx.annotation.ColorRes
import app.util2.ImageLoader

/** Fills the view's background with the color resource (as ImageLoader.setBackgroundColorRes). */
fun View.setBackgroundColorRes(@ColorRes colorRes: Int) = ImageLoader.setBackgroundColorRes(this, colorRes)
