/*
 * Renders category labels as a GridLayout of equal-width cells and tracks which one is selected.
 * bindData takes the list from a CompositeDataListEntity and then must run updateLayoutMode,
 * updateGridSpec, refreshLayout and selectCategory in that order. The first picks single-row or
 * two-row mode and its fixed slot views. The second clears the grid and sets the column count,
 * cell layout and pixel height, and the third builds padded cells with backgrounds and texts. The
 * last hides the chosen slot view and tints the selected cell, while clicks go through
 * itemClickListener, which updates the shared selection and forwards the index to the entity's
 * callback.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.gridlayout.widget.GridLayout
import app.injection.BaseViewHolder
import app.injection.ObservableInt
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.CategoryTextBinding
import app.ui.binding.GridItemContainerBinding
import app.util.ColorResolver
import com.renlavel.R
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView

/**
 * Grid of category texts shown in one row (up to the column count) or two rows.
 */
class CategoryGridViewHolder(
    itemView: View,
    private val binding: CategoryTextBinding,
) : BaseViewHolder(itemView) {

    /**
     * Holds only the most recently built container, because createTextContainer overwrites it for
     * every cell.
     */
    private lateinit var textViewContainerBinding: GridItemContainerBinding
    private lateinit var dataSet: List<CompositeData>
    /**
     * Set by updateGridSpec and read by createTextContainer, so cells built before that call would
     * use layout 0 and height 0.
     */
    private var textLayoutRes: Int = 0
    private var cellHeight: Int = 0
    /**
     * True when the list has at most gridSpec.first (4) items; it decides which of the two binding
     * containers is visible.
     */
    private var singleRow = false
    /**
     * Either singleLineCells or twoLineCells, as chosen by updateLayoutMode; while it is null,
     * selectCategory skips its visibility step.
     */
    private var activeCells: List<View>? = null
    private var itemCallback: ((Int) -> Unit)? = null
    /**
     * Passed to ColorResolver to pick the selected cell's tint; a null result falls back to the
     * default sub-text color.
     */
    private var mallNumber: String? = ""

    // column count, cell layout, cell height in dp
    private val gridSpec = Triple(4, R.layout.view_grid_item_category_text, 36f)
    /**
     * Indexed by grid child index: the first and last columns have their own drawables, and the
     * two middle columns share one.
     */
    private val singleLineBackgrounds = listOf(
        R.drawable.bg_grid_item_single_line_left_10dp,
        R.drawable.bg_grid_item_single_line_middle_2,
        R.drawable.bg_grid_item_single_line_middle_2,
        R.drawable.bg_grid_item_single_line_right_10dp,
    )
    /**
     * Two rows of four with the top row first; backgroundAt reuses the bottom row for children
     * past index 7.
     */
    private val twoLineBackgrounds = listOf(
        R.drawable.bg_grid_item_two_line_top_left,
        R.drawable.bg_grid_item_two_line_top_middle,
        R.drawable.bg_grid_item_two_line_top_middle,
        R.drawable.bg_grid_item_two_line_top_right,
        R.drawable.bg_grid_item_two_line_bottom_left,
        R.drawable.bg_grid_item_two_line_bottom_middle,
        R.drawable.bg_grid_item_two_line_bottom_middle,
        R.drawable.bg_grid_item_two_line_bottom_right,
    )
    /**
     * Fixed per-slot views from the binding, filled once in init; they are separate from the grid
     * children that fillGridCells builds.
     */
    private val singleLineCells = mutableListOf<View>()
    private val twoLineCells = mutableListOf<View>()

    /**
     * Texts longer than this many characters are cut to this length and get the ellipsis appended.
     */
    private val maxTextLength = 5
    private val ellipsis = "…"
    /**
     * Lives as long as the holder, so a rebound holder reselects the index chosen for its previous
     * data; init starts it at 0.
     */
    private val selection: ObservableInt = ObservableInt()

    init {
        binding.gridCategoryText.setAlignmentMode(GridLayout.ALIGN_BOUNDS)
        singleLineCells.addAll(
            listOf(
                binding.categorySingleLineFirst,
                binding.categorySingleLineSecond,
                binding.categorySingleLineThird,
                binding.categorySingleLineLast,
            ),
        )
        twoLineCells.addAll(
            listOf(
                binding.categoryTwoLineFirst,
                binding.categoryTwoLineSecond,
                binding.categoryTwoLineThird,
                binding.categoryTwoLineFourth,
                binding.categoryTwoLineFifth,
                binding.categoryTwoLineSixth,
                binding.categoryTwoLineSeventh,
                binding.categoryTwoLineEighth,
            ),
        )
        selection.value = 0
    }

    /**
     * updateSelection uses the result as the selected cell's background tint.
     */
    private fun resolveTextColor(): Int {
        return ColorResolver.resolve(mallNumber) ?: R.color.mall_lotte_on_sub_txt
    }

    /**
     * Each cell's tag holds its child index, set in fillGridCells, so toString().toInt() recovers
     * it. Padding cells have an index of at least dataSet.size and are ignored. The views are
     * updated first, then the index is stored with notification, then it is reported.
     */
    val itemClickListener = View.OnClickListener { view: View? ->
        if (view != null) {
            val position = view.tag.toString().toInt()
            if (position < dataSet.size) {
                selectCategory(position)
                selection.setValueAndNotify(position)
                itemCallback?.invoke(position)
            }
        }
    }

    /**
     * Cells must exist before texts are written, since updateCategoryTexts reads the children by
     * index.
     */
    private fun refreshLayout() {
        fillGridCells()
        updateCategoryTexts()
    }

    fun getColorStateList(context: Context, colorRes: Int): ColorStateList {
        return context.resources.getColorStateList(colorRes, null)
    }

    fun bindTextContainer(cell: View): GridItemContainerBinding =
        GridItemContainerBinding.bind(cell)

    fun findCategoryTextView(cell: View): ExcludeFontPaddingTextView {
        val container = GridItemContainerBinding.bind(cell)
        return container.contentRoot.findViewById(R.id.tvCategoryText)
    }

    /**
     * Inflates the container without a parent and inflates the cell layout into its root. It then
     * gives the cell weight 1 in both specs with width 0, so the GridLayout splits each row evenly
     * among the columns, and a fixed height of cellHeight.
     */
    fun createTextContainer(): GridItemContainerBinding {
        textViewContainerBinding = GridItemContainerBinding.inflate(
            LayoutInflater.from(itemView.context),
        )

        LayoutInflater.from(itemView.context)
            .inflate(textLayoutRes, textViewContainerBinding.root)

        val layoutParam = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
        )
        layoutParam.apply {
            width = 0
            height = cellHeight
        }
        textViewContainerBinding.contentRoot.layoutParams = layoutParam
        return textViewContainerBinding
    }

    /**
     * Removes the previous children so that a rebind does not append to old cells.
     */
    fun updateGridSpec() {
        if (binding.gridCategoryText.childCount > 0) {
            binding.gridCategoryText.removeAllViews()
        }
        binding.gridCategoryText.columnCount = gridSpec.first
        textLayoutRes = gridSpec.second

        val metrics = Resources.getSystem().displayMetrics
        // 36dp times the system display density, for example density 3.0 gives 108 px; the density
        // comes from Resources.getSystem, not from the item's context.
        cellHeight = (gridSpec.third * metrics.density).toInt()
    }

    fun fillGridCells() {
        // pad the cell count up to a full last row
        val size = dataSet.size.let {
            // With 6 items and 4 columns the remainder is 2, giving 8 cells; 8 items stay at 8,
            // and 0 items create no cells.
            val remainder = it % binding.gridCategoryText.columnCount
            if (remainder > 0) {
                it + (binding.gridCategoryText.columnCount - remainder)
            } else {
                it
            }
        }

        // Cells beyond the data carry a tag of at least dataSet.size, so clicks on them do
        // nothing.
        for (i in 0 until size) {
            val textContainerBinding = createTextContainer()
            textContainerBinding.contentRoot.tag = i
            textContainerBinding.contentRoot.setOnClickListener(itemClickListener)
            binding.gridCategoryText.addView(textContainerBinding.root)
        }

        // Backgrounds are indexed by child index. Cells past the end of a list reuse its last row
        // by column.
        if (dataSet.size <= gridSpec.first) {
            applySingleLineBackgrounds()
        } else {
            applyTwoLineBackgrounds()
        }
    }

    /**
     * Called only when dataSet has at most four items, so the grid has zero or four children and
     * every index fits the four-entry list.
     */
    fun applySingleLineBackgrounds() {
        val count = binding.gridCategoryText.childCount
        for (index in 0 until count) {
            val cell = binding.gridCategoryText.getChildAt(index)

            bindTextContainer(cell).contentRoot.setBackgroundResource(singleLineBackgrounds[index])
        }
    }

    fun applyTwoLineBackgrounds() {
        val count = binding.gridCategoryText.childCount
        for (index in 0 until count) {
            val cell = binding.gridCategoryText.getChildAt(index)

            bindTextContainer(cell).contentRoot.setBackgroundResource(backgroundAt(twoLineBackgrounds, index))
        }
    }

    /**
     * Falls back to the last row by column: with 8 entries and 4 columns, index 9 maps to 8 - 4 +
     * 1 = 5 (bottom middle) and index 8 maps to 4 (bottom left).
     */
    private fun backgroundAt(backgrounds: List<Int>, index: Int): Int =
        backgrounds.getOrNull(index)
            ?: backgrounds[backgrounds.size - gridSpec.first + index % gridSpec.first]

    /**
     * Only cells backed by data get text; padding cells keep whatever their layout defines.
     */
    fun updateCategoryTexts() {
        val size = dataSet.size
        for (index in 0 until size) {
            val contentView = binding.gridCategoryText.getChildAt(index)
            val data = dataSet[index]

            var value = data?.getText() ?: ""
            // For example, "abcdefgh" (8 characters) becomes "abcde…", while a 5-character text
            // stays as is.
            if (value.isNotEmpty() && value.length > maxTextLength) {
                value = value.substring(0, maxTextLength) + ellipsis
            }

            findCategoryTextView(contentView).text = value
        }
    }

    /**
     * Reapplies every cell's background and then sets tints: the selected index gets the resolved
     * mall tint and white text, and every other cell gets a white tint and black text.
     */
    fun updateSelection(selected: Int, backgrounds: List<Int>) {
        val gridLayout = binding.gridCategoryText
        val count = gridLayout.childCount

        for (index in 0 until count) {
            val contentView = gridLayout.getChildAt(index)

            val viewBinding = bindTextContainer(contentView).contentRoot
            viewBinding.setBackgroundResource(backgroundAt(backgrounds, index))

            if (selected == index) {
                viewBinding.backgroundTintList =
                    getColorStateList(itemView.context, resolveTextColor())

                setTextColorRes(
                    itemView.context,
                    findCategoryTextView(contentView),
                    R.color.white1,
                )
            } else {
                viewBinding.backgroundTintList =
                    getColorStateList(itemView.context, R.color.white1)

                setTextColorRes(
                    itemView.context,
                    findCategoryTextView(contentView),
                    R.color.black1,
                )
            }
        }
    }

    /**
     * Shows all the slot views, then hides the one at position with INVISIBLE so that it keeps its
     * space; a position out of range hides none. The background list is chosen by the same rule of
     * at most four items used in fillGridCells.
     */
    fun selectCategory(position: Int) {
        activeCells?.forEach { view ->
            view.visibility = View.VISIBLE
        }

        activeCells?.getOrNull(position)?.apply {
            visibility = View.INVISIBLE
        }

        val backgrounds = if (dataSet.size <= gridSpec.first) {
            singleLineBackgrounds
        } else {
            twoLineBackgrounds
        }

        updateSelection(position, backgrounds)
    }

    fun setTextColorRes(context: Context, textView: TextView, @ColorRes colorRes: Int) {
        textView.setTextColor(
            ResourcesCompat.getColor(context.resources, colorRes, null),
        )
    }

    /**
     * Must run before selectCategory, because it sets activeCells.
     */
    fun updateLayoutMode() {
        singleRow = dataSet.size <= gridSpec.first

        binding.flCategorySingleLine.visibility =
            if (singleRow) View.VISIBLE else View.GONE

        binding.flCategoryTwoLine.visibility =
            if (singleRow) View.GONE else View.VISIBLE

        activeCells = if (singleRow) singleLineCells else twoLineCells
    }

    /**
     * Returns false without touching any view when data is not a CompositeDataListEntity or its
     * list is null.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is CompositeDataListEntity) return false
        val compositeDataList = data.compositeDataList ?: return false
        this.dataSet = compositeDataList

        itemCallback = data.itemCallback
        mallNumber = data.mallNumber
        this.updateLayoutMode()
        this.updateGridSpec()
        this.refreshLayout()
        this.selectCategory(selection.value)

        return true
    }

    /**
     * Inflates CategoryTextBinding against the parent without attaching it; params is not used.
     */
    class CategoryGridViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val gridBinding = CategoryTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            )
            return CategoryGridViewHolder(gridBinding.root, gridBinding)
        }
    }
}
