/*
 * Adds a top gap to each grid cell by its row: none for the first row, a larger gap for the second
 * row and a smaller one for every later row, and no gap at all when the items fill at most one
 * row.
 */
package com.renlavel.on.velrito.view

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class GradeItemDecoration(
    private val columnSpeanCount: Int
) : RecyclerView.ItemDecoration() {
    private val gradeNameTopMargin = (18 * Resources.getSystem().displayMetrics.density).roundToInt()
    private val gradeIconTopMargin = (10 * Resources.getSystem().displayMetrics.density).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = state.itemCount
        // Ceiling division: 9 items over 4 columns gives (9 + 3) / 4 = 3 rows.
        val rowCount = (itemCount + columnSpeanCount - 1) / columnSpeanCount

        if (itemCount == 0 || rowCount <= 1) return

        // A view with no adapter position (-1) divides to row 0 here, so it gets no gap.
        val rowPosition = parent.getChildAdapterPosition(view) / columnSpeanCount

        outRect.top = when (rowPosition) {
            0 -> 0
            1 -> gradeNameTopMargin
            else -> gradeIconTopMargin
        }
    }
}
