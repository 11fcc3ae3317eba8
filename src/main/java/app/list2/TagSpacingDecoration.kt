/*
 * Draws a band of height spacing over the list, under each visible row except the list's last
 * item. The middle of the band, inset 20 dp from each padded side, is painted in dividerColor. The
 * two inset strips at the sides are painted in stripeColor.
 */
package app.list2

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.toolbar.dpToPx

class TagSpacingDecoration(
    private val spacing: Int,
    private val dividerColor: Int,
    private val stripeColor: Int
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paint = Paint().apply { color = dividerColor; style = Paint.Style.FILL; strokeWidth = spacing.dpToPx(parent.context).toFloat() }
        val stripePaint = Paint().apply { color = stripeColor; style = Paint.Style.FILL; strokeWidth = spacing.dpToPx(parent.context).toFloat() }
        val childCount = parent.childCount
        val itemCount = parent.adapter?.itemCount ?: 0
        val paddingEnd = 20.dpToPx(parent.context)
        val left = parent.paddingLeft.toFloat() + paddingEnd.toFloat()
        val right = parent.width.toFloat() - parent.paddingRight.toFloat() - paddingEnd.toFloat()

        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // This checks the adapter position, so the band is left out only under the final item
            // of the data and not under whichever child happens to be last on screen.
            if (position == itemCount - 1) continue // 마지막 아이템은 라인 안 그림
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // The band starts below the child's bottom margin, and its height adds spacing as raw
            // pixels; for example, spacing 1 gives a 1 px band.
            val top = (child.bottom + lp.bottomMargin).toFloat()
            val bottom = top + spacing

            // 중앙 선
            c.drawRect(left, top, right, bottom, paint)
            // 왼쪽 빈 구간
            c.drawRect(parent.paddingLeft.toFloat(), top, left, bottom, stripePaint)
            // 오른쪽 빈 구간
            c.drawRect(right, top, parent.width.toFloat() - parent.paddingRight.toFloat(), bottom, stripePaint)
        }
    }
}
