package layout

import android.content.Context
import android.view.View
import com.renlavel.on.util.convertDpToPx

/** Fixes this view's width to widthDp (converted with context's density); needs layout params. */
fun View.setFixedWidth(context: Context, widthDp: Int) {
    val params = layoutParams ?: return
    params.width = context.convertDpToPx(widthDp).toInt()
    layoutParams = params
}

/** Fixes this view's height to heightDp (converted with context's density); needs layout params. */
fun View.setFixedHeight(context: Context, heightDp: Int) {
    val params = layoutParams ?: return
    params.height = context.convertDpToPx(heightDp).toInt()
    layoutParams = params
}

/** Sets all four paddings of this view, in pixels. */
fun View.setPaddings(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

/** This view's top padding, in pixels; setting it keeps the other three. */
var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)
