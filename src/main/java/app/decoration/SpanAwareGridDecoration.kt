/*
 * Computes offsets for items laid out by a GridLayoutManager, using per-position dp values that
 * the ItemAdapter supplies, scaled by the system display density and truncated to pixels.
 * getItemOffsets reads the span count, span size and span index. computeOffsets then chooses
 * column-based insets for narrow product or promotion items in a 12-span grid, and span-mirrored
 * offsets for everything else. Items that span the whole row get no offsets unless the adapter
 * marks them special.
 */
package app.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.ItemAdapter

class SpanAwareGridDecoration(
    private val adapter: ItemAdapter
) : RecyclerView.ItemDecoration() {
    /**
     * 16 dp in pixels, fixed when the decoration is constructed; a density of 2.0 gives 32.
     */
    private val edgeSpacing = (16f * Resources.getSystem().displayMetrics.density).toInt()
    // Left/right insets in dp, by column index
    private val spanPairs: List<Pair<Int, Int>> =
        listOf(Pair(16, 2), Pair(10, 8), Pair(8, 10), Pair(2, 16))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (state.itemCount == 0) return
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.getLayoutManager()

        val gridLayoutManager = if (layoutManager is GridLayoutManager) layoutManager else null
        // Without a GridLayoutManager, or without grid layout params on the view, no offsets are
        // set.
        if (gridLayoutManager == null) return
        val layoutParams = view.getLayoutParams()
        val gridParams = if (layoutParams is GridLayoutManager.LayoutParams) layoutParams else null

        if (gridParams == null) return
        computeOffsets(outRect, position, gridLayoutManager.getSpanCount(), gridParams.getSpanSize(), gridParams.getSpanIndex())
    }

    private fun computeOffsets(rect: Rect, position: Int, spanCount: Int, spanSize: Int, spanIndex: Int) {
        val isFullSpan = isFullSpan(spanCount)
        val spanWidth = adapter.resolveSpanWidth(position)
        val isProductOrPromotion = adapter.isProductOrPromotion(position)
        val isSpecial = adapter.isSpecialViewType(position)
        val isLastItem = spanCount == spanSize

        // Full-row items that are not special return with zero offsets; special full-row items go
        // on to the regular branch with 16 dp sides.
        if (isLastItem && !isSpecial) return

        if (isFullSpan && spanWidth == 3 && isProductOrPromotion) {
            applyPairOffsets(rect, position, spanIndex, spanSize)
        } else {
            applyRegularOffsets(rect, position, spanIndex, isLastItem)
        }
    }

    private fun applyPairOffsets(rect: Rect, position: Int, spanIndex: Int, spanSize: Int) {
        val density = Resources.getSystem().displayMetrics.density
        val topSpacing = (adapter.getItemSpanType(position) * density).toInt()
        val bottomSpacing = (adapter.getItemSpanStart(position) * density).toInt()
        // Converts span index to column: with span size 3, span index 6 gives column 2, which is 8
        // dp left and 10 dp right; columns past the list get no side insets.
        val pairIndex = spanIndex / spanSize
        val pair = spanPairs.getOrNull(pairIndex) ?: Pair(0, 0)
        rect.left = (pair.first * density).toInt()
        rect.right = (pair.second * density).toInt()
        rect.top = topSpacing
        rect.bottom = bottomSpacing
    }

    private fun applyRegularOffsets(rect: Rect, position: Int, spanIndex: Int, isLastItem: Boolean) {
        val density = Resources.getSystem().displayMetrics.density
        val leftSpacing = (adapter.getItemSpanOffset(position) * density).toInt()
        // The end value is halved before scaling, so 10 gives 5 dp.
        val rightSpacing = (adapter.getItemSpanEnd(position) / 2.0f * density).toInt()
        val topSpacing = (adapter.getItemSpanType(position) * density).toInt()
        val bottomSpacing = (adapter.getItemSpanStart(position) * density).toInt()
        if (isLastItem) {
            rect.left = edgeSpacing
            rect.right = edgeSpacing
        } else if (spanIndex == 0) {
            rect.left = leftSpacing
            rect.right = rightSpacing
        } else {
            rect.left = rightSpacing
            rect.right = leftSpacing
        }
        rect.top = topSpacing
        rect.bottom = bottomSpacing
    }

    private fun isFullSpan(spanCount: Int): Boolean = spanCount == 12
}
