package viewutil

import android.content.Context
import android.view.View
import app.util.dpToPx
import app.util.getScreenWidth
import app.util.scaleDpToWidth

/**
 * Sizes and paddings set from code. The forms with a Context take dp of the 360dp-wide design and
 * scale them to this screen's width; the others take pixels.
 */
object ViewPaddingUtils {

    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setPadding(left, top, right, bottom)

    fun setPaddings(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setPadding(left, top, right, bottom)

    fun applyPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setPadding(left, top, right, bottom)

    fun setWidth(view: View, width: Int) {
        view.layoutParams = view.layoutParams?.apply { this.width = width } ?: return
    }

    fun setHeight(view: View, height: Int) {
        view.layoutParams = view.layoutParams?.apply { this.height = height } ?: return
    }

    fun setSize(view: View, width: Int, height: Int) {
        view.layoutParams = view.layoutParams?.apply {
            this.width = width
            this.height = height
        } ?: return
    }

    fun applyWidth(view: View, context: Context, dp360: Int) = setWidth(view, scaled(context, dp360))

    fun applyItemWidth(view: View, context: Context, dp360: Int) = setWidth(view, scaled(context, dp360))

    fun applyHeight(view: View, context: Context, dp360: Int) = setHeight(view, scaled(context, dp360))

    /** A square of dp360 on each side. */
    fun applyImageSize(view: View, context: Context, dp360: Int) = scaled(context, dp360).let { setSize(view, it, it) }

    fun setSize(view: View, context: Context, dp360: Int) = scaled(context, dp360).let { setSize(view, it, it) }

    fun setViewSize(view: View, context: Context, widthDp360: Int, heightDp360: Int) =
        setSize(view, scaled(context, widthDp360), scaled(context, heightDp360))

    fun resize(view: View, context: Context, widthDp360: Int, heightDp360: Int) =
        setSize(view, scaled(context, widthDp360), scaled(context, heightDp360))

    /**
     * Keeps the content at widthDp (unscaled dp) centred: the screen width left over on each side
     * becomes the start and end padding; top and bottom keep theirs. A narrower screen gets none.
     */
    fun applyHorizontalPadding(view: View, context: Context, widthDp: Int) {
        val side = ((getScreenWidth() - dpToPx(context, widthDp.toFloat())) / 2).toInt().coerceAtLeast(0)
        view.setPaddingRelative(side, view.paddingTop, side, view.paddingBottom)
    }

    private fun scaled(context: Context, dp360: Int): Int = scaleDpToWidth(context, dp360.toFloat()).toInt()
}

/** Sets the layout height in pixels; a view without layout params is left as it is. */
fun View.setHeight(height: Int) = ViewPaddingUtils.setHeight(this, height)

/** The same padding in pixels above and below; start and end keep theirs. */
fun View.setPaddingVertical(padding: Int) = setPaddingRelative(paddingStart, padding, paddingEnd, padding)

/** Start padding of dp360 (dp of the 360dp-wide design, scaled to this screen); the other sides keep theirs. */
fun View.setPaddingStart(context: Context, dp360: Int) =
    setPaddingRelative(scaleDpToWidth(context, dp360.toFloat()).toInt(), paddingTop, paddingEnd, paddingBottom)

/** End padding of dp360 (dp of the 360dp-wide design, scaled to this screen); the other sides keep theirs. */
fun View.setPaddingEnd(context: Context, dp360: Int) =
    setPaddingRelative(paddingStart, paddingTop, scaleDpToWidth(context, dp360.toFloat()).toInt(), paddingBottom)

/** Padding in pixels on all four sides, as the list holders set it from code. */
fun View.applyPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)
