package views

import android.content.Context
import android.view.View
import app.util.dpToPx

/**
 * Sizes set in dp from code: the value is converted to pixels with the context's density. A view
 * without layout params yet is left unchanged.
 */
fun View.setWidthDp(context: Context, dp: Int) {
    val params = layoutParams ?: return
    params.width = dpToPx(context, dp.toFloat()).toInt()
    layoutParams = params
}

fun View.setHeightDp(context: Context, dp: Int) {
    val params = layoutParams ?: return
    params.height = dpToPx(context, dp.toFloat()).toInt()
    layoutParams = params
}

/** Sizes set in pixels from code; a view without layout params yet is left unchanged. */
fun View.setLayoutWidth(px: Int) {
    val params = layoutParams ?: return
    params.width = px
    layoutParams = params
}

fun View.setLayoutHeight(px: Int) {
    val params = layoutParams ?: return
    params.height = px
    layoutParams = params
}
