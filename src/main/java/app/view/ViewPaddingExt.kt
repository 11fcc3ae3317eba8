package app.view

import android.view.View

/** Sets all four paddings of this view, in pixels. */
fun View.setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

/** Lays this view out again after its size was changed through its layout params. */
fun View.refreshLayout() = requestLayout()

/** Sets this view's width in its layout params, in pixels; a view without params is left as is. */
fun View.setWidth(width: Int) {
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}

/** Sets this view's four margins, in pixels, when its layout params take margins. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
