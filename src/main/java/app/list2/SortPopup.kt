/*
 * Shows the sort options as a vertical dropdown under a text anchor, right-aligned to it, with the
 * current option in bold. Each call to show closes the previous popup and stores the new window in
 * popupWindow. The row click handlers read popupWindow to close it before reporting the chosen
 * index.
 */
package app.list2

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.res.DrawableRes2
import app.toolbar.dpToPx

class SortPopup(
    private val sortListener: ((selectedIndex: Int) -> Unit)?,
    private val textColor: Int) {
    private var popupWindow: PopupWindow? = null

    fun show(anchor: TextView, sorts: List<String>, currentSort: String) {
        // Closes a popup left open by an earlier call, so at most one is shown at a time.
        popupWindow?.dismiss()

        val context = anchor.context
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = ContextCompat.getDrawable(context, DrawableRes2.lotteon_sort_bg)
            val pad = 20.dpToPx(context)
            val vPad = 12.dpToPx(context)

            sorts.forEachIndexed { index, item ->
                val tv = AppCompatTextView(context).apply {
                    setPadding(pad, vPad, pad, vPad)
                    text = item
                    setTypeface(typeface, if (item == currentSort) Typeface.BOLD else Typeface.NORMAL)
                    setTextColor(textColor)
                    setOnClickListener {
                        popupWindow?.dismiss()
                        sortListener?.invoke(index)
                    }
                }
                this.addView(tv)
            }
        }

        popupWindow = PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableRes2.lotteon_sort_bg))
            elevation = 4.dpToPx(context).toFloat()
        }

        // Positioning runs later on the anchor's message queue, where the anchor's width and left
        // are read.
        anchor.post {
            popupWindow?.contentView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val popupWidth = popupWindow?.contentView?.measuredWidth ?: 0
            // Shifts the popup left by its own width minus the anchor's, so their right edges line
            // up; for example, a 300 px popup under a 100 px anchor gets -200.
            val xOffset = -popupWidth + anchor.width                      // 오른쪽 정렬
            // The clamp at -anchor.left keeps the popup's left edge from passing the parent's left
            // edge; with anchor.left at 150, the -200 becomes -150.
            popupWindow?.showAsDropDown(anchor, xOffset.coerceAtLeast(-anchor.left), 0)             // left edge 이동
        }
    }
}
