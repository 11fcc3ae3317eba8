package com.renlavel.on.ui.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.util.STANDARD_SCREEN_WIDTH_DP
import kotlin.math.roundToInt

/** A size in dp of the 360dp design, in pixels of this screen's width (scaled with the width). */
private fun Context.responsivePx(dp360: Int): Int =
    (resources.displayMetrics.widthPixels * dp360 / STANDARD_SCREEN_WIDTH_DP.toFloat()).roundToInt()

/** Sets the width to the design's dp360 scaled to the screen width (e.g. 328 of 360). */
fun View.setResponsiveWidth(context: Context, dp360: Int) {
    resize(context.responsivePx(dp360), layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** Sets the height to the design's dp360 scaled to the screen width, so the shape keeps its ratio. */
fun View.setResponsiveHeight(context: Context, dp360: Int) {
    resize(layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT, context.responsivePx(dp360))
}

/** Sets width and height to the design's sizes (dp of the 360dp design) scaled to the screen width. */
fun View.setResponsiveSize(context: Context, widthDp360: Int, heightDp360: Int) {
    resize(context.responsivePx(widthDp360), context.responsivePx(heightDp360))
}

/** Sets the height in pixels, keeping the width. */
fun View.setHeight(height: Int) {
    resize(layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT, height)
}

/** Sets width and height in pixels (or MATCH_PARENT / WRAP_CONTENT); a view without layout params gets new ones. */
fun View.resize(width: Int, height: Int) {
    val params = layoutParams
    if (params == null) {
        layoutParams = ViewGroup.LayoutParams(width, height)
    } else {
        params.width = width
        params.height = height
        layoutParams = params
    }
}

/** [View.setResponsiveWidth] for callers that pass the view first. */
@JvmName("setResponsiveWidthOf")
fun setResponsiveWidth(view: View, context: Context, dp360: Int) = view.setResponsiveWidth(context, dp360)

/** [View.setResponsiveHeight] for callers that pass the view first. */
@JvmName("setResponsiveHeightOf")
fun setResponsiveHeight(view: View, context: Context, dp360: Int) = view.setResponsiveHeight(context, dp360)
