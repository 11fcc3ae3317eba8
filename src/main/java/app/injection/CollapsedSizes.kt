package app.injection

import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/** The height and vertical margins each collapsed holder had, given back at its next bind. */
private val collapsedSizes = WeakHashMap<RecyclerView.ViewHolder, IntArray>()

/** Keeps the height and vertical margins of a holder that its adapter is about to collapse. */
fun RecyclerView.ViewHolder.keepSizeBeforeCollapse(layoutParams: RecyclerView.LayoutParams) {
    collapsedSizes[this] = intArrayOf(layoutParams.height, layoutParams.topMargin, layoutParams.bottomMargin)
}

/** Gives a holder that was collapsed its height and vertical margins back, ahead of its next bind. */
fun RecyclerView.ViewHolder.restoreCollapsedSize() {
    collapsedSizes.remove(this)?.let { (height, topMargin, bottomMargin) ->
        (itemView.layoutParams as? RecyclerView.LayoutParams)?.let {
            it.height = height
            it.topMargin = topMargin
            it.bottomMargin = bottomMargin
            itemView.requestLayout()
        }
    }
}
