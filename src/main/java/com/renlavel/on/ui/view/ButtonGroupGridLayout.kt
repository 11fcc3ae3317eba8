/*
 * Lays out TabButton children in a grid as one joined button group. Each added child gets its own
 * mutated background, the group's outer corners are rounded with cornerRadius through a
 * GradientDrawable layer, and children past the first row or column get a negative 1dp margin so
 * neighbouring edges overlap. Corner radii and margins are recomputed before every measure and
 * after a child is removed. The drawing order is rebuilt on each dispatchDraw so checked buttons
 * draw after unchecked ones, and a checked-state change only invalidates to trigger that reorder.
 */
package com.renlavel.on.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.gridlayout.widget.GridLayout
import com.renlavel.R
import java.util.Comparator
import kotlin.math.min
import app.logging.Log2

@StabilityInferred(parameters = 0)
class ButtonGroupGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GridLayout(context, attrs, defStyleAttr) {
    private val childListener = ChildStateListener()

    /**
     * Orders unchecked buttons before checked ones (false sorts below true), then by child index.
     * With three children where only index 1 is checked, the order is 0, 2, 1, so the checked
     * button draws last and its overlapping edges sit on top.
     */
    private val childComparator = Comparator<TabButton> { o1, o2 ->
        var result = o1.isChecked.compareTo(o2.isChecked)
        if (result == 0) {
            result = indexOfChild(o1).compareTo(indexOfChild(o2))
        }
        result
    }

    /**
     * Maps each drawing position to a child index; updateDrawingOrder fills it and
     * getChildDrawingOrder reads it.
     */
    private var drawingOrder = arrayOf<Int>()

    /**
     * Setting this only invalidates. The radius reaches the child backgrounds the next time
     * updateCornerRadii runs, for example in onMeasure.
     */
    var cornerRadius = 0
        set(value) {
            field = value
            invalidate()
        }

    private val lastColumnIndex: Int
        get() = min(columnCount, childCount) - 1

    /**
     * With 5 children and 3 columns this is 4 / 3 = 1; with no children it is -1, so no row
     * matches.
     */
    private val lastRowIndex get() = if (childCount != 0) (childCount - 1) / min(columnCount, childCount) else -1

    init {
        isChildrenDrawingOrderEnabled = true
    }

    private fun setupButtonChild(buttonChild: TabButton) {
        buttonChild.apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Mutating a new copy gives each button its own drawable state, so setting corner
            // radii on one button does not change others built from the same resource.
            background.constantState?.newDrawable()?.mutate()?.let { background = it }
            addOnCheckedChangeListener(childListener)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Non-TabButton children are logged and dropped, which lets the rest of the class cast
        // every child to TabButton.
        if (child !is TabButton) {
            Log2.e("Child views must be of type TabButton.")
            return
        }
        super.addView(child, index, params)
        setupButtonChild(child)
    }

    fun collapseMargins() {
        // This is one dp from the system display density. Each child after the first column shifts
        // left by this amount, and each child after the first row shifts up, so adjacent borders
        // overlap instead of doubling.
        val gapOffsetPx = (1 * Resources.getSystem().displayMetrics.density).toInt()
        repeat(childCount) {
            val view = getTabButtonAt(it)
            val (col, row) = getGridPosition(it)
            view.layoutParams = (view.layoutParams as LayoutParams).apply {
                leftMargin = if (col == 0) 0 else -gapOffsetPx
                topMargin = if (row == 0) 0 else -gapOffsetPx
                rightMargin = 0
                bottomMargin = 0
            }
        }
    }

    fun findCornerChildren(): CornerChildIndex {
        val lastColumn = lastColumnIndex
        val lastRow = lastRowIndex
        var topLeft = -1
        var topRight = -1
        var bottomRight = -1
        var bottomLeft = -1
        repeat(childCount) {
            // A corner stays -1 when no child sits in that cell, for example bottomRight when the
            // last row is not full; in that case no child is rounded for that corner.
            val (col, row) = getGridPosition(it)
            if (col == 0 && row == 0) topLeft = it
            if (col == lastColumn && row == 0) topRight = it
            if (col == lastColumn && row == lastRow) bottomRight = it
            if (col == 0 && row == lastRow) bottomLeft = it
        }
        return CornerChildIndex(
            topLeft = topLeft,
            topRight = topRight,
            bottomRight = bottomRight,
            bottomLeft = bottomLeft,
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        updateDrawingOrder()
        super.dispatchDraw(canvas)
    }

    fun getTabButtonAt(index: Int) = getChildAt(index) as TabButton

    /**
     * Returns (column, row) for a child index in row-major order: index 4 with 3 columns gives (1,
     * 1).
     */
    fun getGridPosition(index: Int) = index % columnCount to index / columnCount

    fun applyCornerRadii(
        drawable: GradientDrawable,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
    ) {
        // GradientDrawable takes eight values, an x and y radius per corner in the order top-left,
        // top-right, bottom-right, bottom-left, so each radius appears twice.
        drawable.cornerRadii = arrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft,
        ).toFloatArray()
    }

    /**
     * Returns null unless the background is a LayerDrawable whose R.id.content layer is a
     * GradientDrawable; children without one are skipped by updateCornerRadii.
     */
    fun findGradientBackground(view: View) =
        (view.background as? LayerDrawable)?.findDrawableByLayerId(R.id.content) as? GradientDrawable

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // If children were added since the last updateDrawingOrder, the array can be shorter than
        // the child count, and the plain index is used instead.
        return if (i >= drawingOrder.size) {
            Log2.w("Child order wasn't updated")
            i
        } else {
            drawingOrder[i]
        }
    }

    fun updateDrawingOrder() {
        // Each button maps to its index, and sorting the keys with childComparator yields the
        // indices in draw order.
        drawingOrder = mutableMapOf<TabButton, Int>().apply {
            putAll(
                buildMap {
                    repeat(childCount) {
                        put(getTabButtonAt(it), it)
                    }
                }
            )
        }.toSortedMap(childComparator).values.toTypedArray()
    }

    fun updateCornerRadii() {
        val count = childCount
        val cornerIndices = findCornerChildren()
        val radius = cornerRadius.toFloat()
        repeat(count) {
            val view = getTabButtonAt(it)
            val cornerDrawable = findGradientBackground(view)
            cornerDrawable?.let { drawable ->
                applyCornerRadii(
                    drawable,
                    topLeft = if (it == cornerIndices.topLeft) radius else 0f,
                    topRight = if (it == cornerIndices.topRight) radius else 0f,
                    bottomRight = if (it == cornerIndices.bottomRight) radius else 0f,
                    bottomLeft = if (it == cornerIndices.bottomLeft) radius else 0f,
                )
            }
            view.invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Radii and margins are refreshed before super.onMeasure so the grid measures with the
        // current layout params.
        updateCornerRadii()
        collapseMargins()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        (child as? TabButton)?.removeOnCheckedChangeListener(childListener)
        // Removing a child shifts the grid positions of later children, so corners and margins are
        // recomputed here.
        updateCornerRadii()
        collapseMargins()
    }

    @Keep
    data class CornerChildIndex(
        val topLeft: Int,
        val topRight: Int,
        val bottomRight: Int,
        val bottomLeft: Int,
    )

    inner class ChildStateListener : TabButton.OnCheckedChangeListener {
        override fun onCheckedChanged(
            view: TabButton,
            isChecked: Boolean,
        ) {
            // Only invalidates; dispatchDraw then rebuilds the drawing order so the changed button
            // moves in the stack.
            invalidate()
        }
    }
}
