/*
 * Extends the outline radius past the bottom, so only the top corners look rounded: height 100
 * with radius 12 gives 112.
 */
package app.util2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class OverflowRoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
    }
}
