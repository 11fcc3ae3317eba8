package extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.util.STANDARD_SCREEN_WIDTH_DP
import kotlin.math.roundToInt

/**
 * Places the view dp360 (dp of the 360dp design, scaled to the screen width) below the top of
 * its parent, as a top margin. A view without margin params keeps its place.
 */
fun View.setScaledPosition(context: Context, dp360: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin =
        (context.resources.displayMetrics.widthPixels * dp360 / STANDARD_SCREEN_WIDTH_DP.toFloat()).roundToInt()
    layoutParams = params
}
