/*
 * Renders a module's keyword list as a four-column grid of tappable category cells and highlights
 * one cell as selected. bindView stores the items and callbacks, then runs setView, setContainer,
 * setData and setSelectItemBg in that order, because each step reads state the one before it set:
 * first the line mode, then the column count and cell height, then the child views. Cells are
 * padded up to a full row, and each gets a background shape chosen by its position. The selected
 * cell is tinted with the mall's color and its overlay view is hidden. Tapping a real cell repeats
 * the highlight and reports the cell's index through the bound callback.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.gridlayout.widget.GridLayout
import com.renlavel.on.R
import com.renlavel.on.databinding.VhCategoryTextBinding
import com.renlavel.on.databinding.ViewGridItemContainerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.main.viewmodel.ExecutorOfDatasetRelativeBundle
import com.renlavel.on.retrofit.model.KeywordItem
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.RelativeBaseViewHolder
import com.renlavel.on.ui.recyclerview.TabSelectManager
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import com.renlavel.on.util.MallColorUtil
import javax.inject.Inject

class CategoryTextViewHolder(itemView: View, binding: VhCategoryTextBinding) :
    RelativeBaseViewHolder(itemView) {

    /**
     * Inflates the binding without attaching it to parent, as RecyclerView holders require; the
     * view model factory is ignored.
     */
    class Creator @Inject constructor(): HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhCategoryTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CategoryTextViewHolder(binding.root, binding)
        }
    }
    private val viewBinding = binding

    /**
     * Assigned on each successful bind; every other method assumes bindView has already run, or
     * this lateinit property throws.
     */
    private lateinit var dataSet: List<KeywordItem>
    private lateinit var textViewContainerBinding: ViewGridItemContainerBinding

    private val configData = Triple(4, R.layout.view_grid_item_category_text, 36f)// first : Count, Second : Layout, Third : Height
    /**
     * Filled by setContainer and read by getGridView, so setContainer must run before any cells
     * are inflated.
     */
    private var itemLayout = 0
    private var itemHeight = 0

    private var executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle? = null
    private var eventTicket: EventTicket? = null

    /**
     * Indexed by cell position: left, middle and right shapes, with both middle columns sharing
     * one drawable.
     */
    private val singleLineGridBg : List<Int> = listOf(
        R.drawable.bg_grid_item_single_line_left_10dp,
        R.drawable.bg_grid_item_single_line_middle_2,
        R.drawable.bg_grid_item_single_line_middle_2,
        R.drawable.bg_grid_item_single_line_right_10dp
    )
    /**
     * Two rows of four; bgIndex maps any cell past the eighth back onto the bottom row's entry for
     * its column.
     */
    private val twoLineGridBg : List<Int> = listOf(
        R.drawable.bg_grid_item_two_line_top_left,
        R.drawable.bg_grid_item_two_line_top_middle,
        R.drawable.bg_grid_item_two_line_top_middle,
        R.drawable.bg_grid_item_two_line_top_right,
        R.drawable.bg_grid_item_two_line_bottom_left,
        R.drawable.bg_grid_item_two_line_bottom_middle,
        R.drawable.bg_grid_item_two_line_bottom_middle,
        R.drawable.bg_grid_item_two_line_bottom_right
    )
    /**
     * Points at one of the two overlay lists chosen by setView; it is null until the first bind,
     * so the overlay step is skipped before then.
     */
    private var gridBgList: List<View>? = null
    private val singleLineSelectedGridBg: MutableList<View> = mutableListOf()
    private val twoLineSelectedGridBg: MutableList<View> = mutableListOf()

    private var isSingleLine = false
    private val maxTextLength = 5
    private val ellipsis = "…"

    private val tabSelectManager = TabSelectManager()

    /**
     * Index of this module in the parent list, passed back through the update callback; it stays
     * -1 until bound.
     */
    private var positionOfParent = -1

    private var mallNo = ""

    init {
        with(binding.gridCategoryText) {
            this.alignmentMode = GridLayout.ALIGN_BOUNDS
        }
        // Overlay views are collected in column order so that their list index matches the cell
        // index used by setSelectItemBg.
        singleLineSelectedGridBg.addAll(
            listOf(
                binding.viewCategorySingleLineFirst,
                binding.viewCategorySingleLineSecond,
                binding.viewCategorySingleLineThird,
                binding.viewCategorySingleLineLast
            )
        )
        twoLineSelectedGridBg.addAll(
            listOf(
                binding.viewCategoryTwoLineFirst,
                binding.viewCategoryTwoLineSecond,
                binding.viewCategoryTwoLineThird,
                binding.viewCategoryTwoLineFourth,
                binding.viewCategoryTwoLineFifth,
                binding.viewCategoryTwoLineSixth,
                binding.viewCategoryTwoLineSeventh,
                binding.viewCategoryTwoLineEighth
            )
        )
        // The first cell starts out selected on the first bind.
        tabSelectManager.positionSelected = 0
    }

    override fun bindView(
        data: Any?,
        position: Int,
        updateDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle?,
        eventTicket: EventTicket?
    ): Boolean {
        // Any other data leaves the holder untouched and returns false.
        if (data is ModuleInfo<*>) {
            dataSet = data.items as List<KeywordItem>
            executorOfDatasetRelativeBundle = updateDatasetRelativeBundle
            this.eventTicket = eventTicket
            positionOfParent = position
            mallNo = data.mallNo.orEmpty()

            setView()
            setContainer()
            setData()
            // Reapplies tabSelectManager's current position to the freshly built cells.
            setSelectItemBg(tabSelectManager.positionSelected)
            return true
        }

        return false
    }

    private fun setView() {
        // Up to four items fit in one row; five or more switch to the two-line frame, e.g. 5 items
        // give isSingleLine = false.
        isSingleLine = dataSet.size <= configData.first
        viewBinding.flCategorySingleLine.visibility = if (isSingleLine) View.VISIBLE else View.GONE
        viewBinding.flCategoryTwoLine.visibility = if (isSingleLine) View.GONE else View.VISIBLE
        gridBgList = if (isSingleLine) singleLineSelectedGridBg else twoLineSelectedGridBg
    }

    private fun setContainer() {
        with(viewBinding.gridCategoryText) {
            // Without this clear, a recycled holder would append a second set of cells to the old
            // ones.
            if (this.childCount > 0) {
                this.removeAllViews()
            }

            this.columnCount = configData.first
            itemLayout = configData.second
            // Converts the 36 dp height to pixels with the system density, e.g. a density of 2.75
            // gives 99 px after truncation.
            itemHeight = ((Resources.getSystem().displayMetrics.density) * configData.third).toInt()
        }
    }

    private fun setData(){
        setGridItem()
        setItemData()
    }

    private fun getGridView(): ViewGridItemContainerBinding {
        textViewContainerBinding = ViewGridItemContainerBinding.inflate(
            LayoutInflater.from(itemView.context)
        )
        LayoutInflater.from(itemView.context).inflate(itemLayout, textViewContainerBinding.root)
        // Weight 1 in both specs, combined with width 0, makes each column take an equal share of
        // the grid width.
        val param = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        param.width = 0
        param.height = itemHeight
        textViewContainerBinding.gridViewItemContainer.layoutParams = param
        return textViewContainerBinding
    }

    private fun setGridItem() {
        viewBinding.gridCategoryText.let { gridLayout ->
            // Pad the item count up to a full row of the grid
            var count = dataSet.size
            // E.g. 6 items in 4 columns leave a remainder of 2, so count becomes 8 and two empty
            // cells finish the row; 0 items give 0 cells.
            val divide = dataSet.size % gridLayout.columnCount
            if (divide > 0) {
                count += gridLayout.columnCount - divide
            }

            for (i in 0 until count) {
                val gridView = getGridView()
                // The tag is the cell index that itemClickListener later reads back.
                gridView.gridViewItemContainer.tag = i
                gridView.gridViewItemContainer.setOnClickListener(itemClickListener)

                viewBinding.gridCategoryText.addView(gridView.root)
            }
            // Uses the same four-item threshold as setView, so the backgrounds match the visible
            // frame.
            if(dataSet.size <= configData.first){
                setItemBgForSingleLine()
            } else{
                setItemBgForTwoLine()
            }
        }
    }

    private fun setItemBgForSingleLine() {
        for (i in 0 until viewBinding.gridCategoryText.childCount) {
            val child = viewBinding.gridCategoryText.getChildAt(i)
            // Indexes directly, since single-line mode yields at most four cells, matching the
            // list size.
            getCategoryContainer(child).gridViewItemContainer.setBackgroundResource(singleLineGridBg[i])
        }
    }

    private fun setItemBgForTwoLine() {
        for (i in 0 until viewBinding.gridCategoryText.childCount) {
            val child = viewBinding.gridCategoryText.getChildAt(i)
            // E.g. with 12 cells, i = 9 maps to 8 - 4 + 1 = 5, the bottom-middle shape.
            getCategoryContainer(child).gridViewItemContainer.setBackgroundResource(twoLineGridBg[bgIndex(i, twoLineGridBg)])
        }
    }

    /**
     * Cells past the end of the list reuse the last row's entry for their column.
     */
    private fun bgIndex(i: Int, gridBg: List<Int>): Int =
        if (i < gridBg.size) i else gridBg.size - configData.first + i % configData.first

    private fun setItemData() {
        // Only real items get text; padding cells keep whatever the item layout defines.
        for (i in 0 until dataSet.size) {
            val child = viewBinding.gridCategoryText.getChildAt(i)
            val item = dataSet[i]

            var text = item?.keywordText.orEmpty()

            // E.g. a seven-character keyword becomes its first five characters plus one ellipsis
            // character; keywords of five or fewer characters are kept whole.
            if (text.isNotEmpty() && text.length > maxTextLength) {
                text = text.substring(0, maxTextLength) + ellipsis
            }

            getCategoryTextView(child).text = text

        }
    }

    private fun setSelectItemBg(position: Int) {
        // Shows every overlay first, then hides only the one at the selected index; getOrNull
        // hides none when the index is past the overlay count.
        gridBgList?.forEach { it.visibility = View.VISIBLE }
        gridBgList?.getOrNull(position)?.visibility = View.INVISIBLE
        setSelectItemBackgroundTint(position, if(dataSet.size <= configData.first) singleLineGridBg else twoLineGridBg)
    }

    private fun setSelectItemBackgroundTint(position: Int, gridBg: List<Int>){
        for(i in 0 until viewBinding.gridCategoryText.childCount){
            val child = viewBinding.gridCategoryText.getChildAt(i)
            // The background is reset before tinting, so each cell starts from its position shape
            // on every selection change.
            getCategoryContainer(child).gridViewItemContainer.setBackgroundResource(gridBg[bgIndex(i, gridBg)])
            if(position == i){
                // The selected cell gets the mall color tint and white text; all other cells get a
                // white tint and black text.
                getCategoryContainer(child).gridViewItemContainer.backgroundTintList = colorStateList(itemView.context, getMallColor())
                setTextColor(itemView.context, getCategoryTextView(child), R.color.white1)
            } else{
                getCategoryContainer(child).gridViewItemContainer.backgroundTintList = colorStateList(itemView.context, R.color.white1)
                setTextColor(itemView.context, getCategoryTextView(child), R.color.black1)
            }
        }
    }

    /**
     * Shared by every cell that setGridItem registers.
     */
    val itemClickListener = View.OnClickListener {
        if (it == null) return@OnClickListener
        val tag = it.tag.toString().toInt()
        // Padding cells have tags at or beyond the item count and are ignored.
        if (tag < dataSet.size) {
            setSelectItemBg(tag)
            tabSelectManager.notifySelector(tag)
            // If no event ticket is bound, the highlight still changes but the callback is
            // skipped.
            executorOfDatasetRelativeBundle?.updateDataSetRelative
                ?.invoke(eventTicket ?: return@OnClickListener, positionOfParent, tag)
        }
    }

    private fun getCategoryTextView(view: View): ExcludeFontPaddingTextView {
        // Binds the cell root to reach the container, then looks up the text view that itemLayout
        // inflated inside it.
        return ViewGridItemContainerBinding.bind(view).gridViewItemContainer.findViewById(R.id.tvCategoryText)
    }
    private fun getCategoryContainer(view: View): ViewGridItemContainerBinding{
        return ViewGridItemContainerBinding.bind(view)
    }

    private fun setTextColor(context: Context, view: TextView, @ColorRes color: Int){
        view.setTextColor(ResourcesCompat.getColor(context.resources, color, null))
    }

    private fun colorStateList(context: Context, @ColorRes color: Int): ColorStateList{
        // API 23 added the overload that takes a theme; passing null applies no theme.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            context.resources.getColorStateList(color, null)
        } else{
            context.resources.getColorStateList(color)
        }
    }

    /**
     * Falls back to a fixed color resource when the mall number has no mapped color, including the
     * empty default.
     */
    private fun getMallColor() = MallColorUtil.getMallTxtSubColor(mallNo)
        ?: R.color.mall_lotte_on_sub_txt

    /**
     * Cell taps go through itemClickListener; this holder-level click does nothing.
     */
    override fun onClick(v: View) {

    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }
}
