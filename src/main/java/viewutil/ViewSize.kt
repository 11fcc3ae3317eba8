package viewutil

import android.content.Context
import android.view.View
import app.util.scaleDpToWidth

/**
 * Width of dp360 (dp of the 360dp-wide design, scaled to this screen); a view without layout params
 * keeps its own.
 */
fun View.applySize(context: Context, dp360: Int) {
    val params = layoutParams ?: return
    params.width = scaleDpToWidth(context, dp360.toFloat()).toInt()
    layoutParams = params
}

/** Smallest width and height of dp360, scaled the same way, so an icon never draws below it. */
fun View.applyMinSize(context: Context, dp360: Int) {
    val size = scaleDpToWidth(context, dp360.toFloat()).toInt()
    minimumWidth = size
    minimumHeight = size
}
