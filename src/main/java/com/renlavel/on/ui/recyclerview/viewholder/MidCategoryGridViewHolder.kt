/*
 * Shows a category list as a GridLayout of fixed-height cells inside a list row, and folds it to
 * two rows with a toggle cell when there are more items than that. bindItem stores the response
 * and its item count. applyConfig then sets the columns, cell layout and height and decides
 * whether there is overflow. refreshCells rebuilds every child, with populateCells creating cells,
 * backgrounds and the toggle cell and bindCellData filling in the texts. Tapping the toggle flips
 * the shared expanded flag and rebuilds the same way. Each cell tap carries its index in a view
 * tag, which openCategory uses to log an event and open that item's URL.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.DCategory01Response
import app.ui.binding.GridItemContainerBinding
import app.ui.binding.GridLayoutBinding
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util.scaleDpToWidth

/**
 * Instances are created by MidCategoryViewHolderFactory from R.layout.vh_grid_layout, which must
 * contain the rootGrid bound here.
 */
class MidCategoryGridViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = GridLayoutBinding.bind(itemView)
    // column count, cell layout, cell height in dp
    private val categoryConfigs = mapOf(
    "d_midcategory_01" to Triple(2, R.layout.view_grid_item_d_mid_category, 40f)

)

    /**
     * True while all rows are shown rather than the first two. It survives rebinds only while the
     * new data still overflows.
     */
    private var expanded = false
    /**
     * True when the items need more than two rows. Only then is the toggle cell added and the
     * loop-based background scheme used.
     */
    private var hasOverflow = false

    /**
     * Cell layout resource taken from the config. It stays 0 until applyConfig has run.
     */
    private var itemLayoutRes = 0

    /**
     * Cell height in pixels, applied to every cell including the toggle cell.
     */
    private var itemHeightPx = 0

    /**
     * Set by bindItem before any other use. bindCellData and openCategory read it and would throw
     * if bindItem had never succeeded.
     */
    private lateinit var dataSet: DCategory01Response
    private var itemCount = 0
    init {
        // Aligns cells by their outer bounds, so margins inside cells do not shift the columns.
        binding.rootGrid.alignmentMode=GridLayout.ALIGN_BOUNDS
    }

    /**
     * Must run before refreshCells, because cell creation and display counts read the column
     * count, layout and height set here.
     */
    private fun applyConfig() {
        if (binding.rootGrid.childCount>0)
            binding.rootGrid.removeAllViews()
        // Only the d_midcategory_01 entry is ever looked up. If it were missing, the previous
        // column count and zero-valued layout and height would remain.
        categoryConfigs["d_midcategory_01"]?.let { config ->
            binding.rootGrid.columnCount = config.first
            itemLayoutRes = config.second
            itemHeightPx = scaleDpToWidth(itemView.context, config.third).toInt()
        }

        // With 2 columns, more than 4 items means overflow. For example, 5 items gives overflow
        // and 4 does not.
        hasOverflow = itemCount>binding.rootGrid.columnCount*2
        // This stops a new dataset that fits in two rows from keeping the expanded state of the
        // previous one.
        if (!hasOverflow) expanded = false
    }

    /**
     * Creates the views first and binds text second, because bindCellData reads the children that
     * populateCells created.
     */
    private fun refreshCells() {
        val displayCount = computeDisplayCount()
        populateCells(displayCount)
        bindCellData(displayCount)
    }

    // Rounds up to full rows; collapsed shows at most two rows
    fun computeDisplayCount(): Int {
        // Example with 5 items and 2 columns: the remainder is 1, so the total becomes 6.
        // Collapsed, the result is min(6, 4) = 4; expanded, it is 6. Zero items gives 0.
        var total = itemCount
        val columns = binding.rootGrid.columnCount
        val remainder = itemCount % columns
        if (remainder > 0) total += (columns - remainder)
        return if (expanded) total else minOf(total, columns * 2)
    }

    fun createGridCell(layoutRes: Int, isWide: Boolean): View {
        // The container is inflated without a parent, so its own root layout params are not
        // applied. The cell layout is then inflated into it and attached.
        val contrainerView= LayoutInflater.from(itemView.context).inflate(R.layout.view_grid_item_container,null)
        LayoutInflater.from(itemView.context).inflate(layoutRes,contrainerView as ViewGroup)
        val containerBinding= GridItemContainerBinding.bind(contrainerView)
        // A wide cell spans every column starting at column 0. A normal cell takes one column with
        // weight 1.
        val colSize=if (isWide)
            GridLayout.spec(0, binding.rootGrid.columnCount)
        else  GridLayout.spec(GridLayout.UNDEFINED, 1f)


        // The row spec with weight 1 applies to every cell. The params go on contentRoot, not on
        // the container view that gets added to the grid.
        val params = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),colSize)
        if (isWide)
        {
            params.setGravity(Gravity.CENTER)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }else{

            // A width of zero with column weight 1 makes the columns share the grid width equally.
            params.width = 0
        }

        params.height = itemHeightPx
        containerBinding.contentRoot.layoutParams = params
        return contrainerView
    }

    override fun bindItem(
        item: Any?,
        position: Int
    ): Boolean {
        // Returning false signals that this holder could not bind the item, and nothing is
        // changed.
        if (item !is DCategory01Response) return false

        dataSet = item
        // A null list counts as zero items, which leads to no cells and no toggle.
        itemCount = item.dataList?.size ?: 0

        applyConfig()
        refreshCells()

        return true
    }

    /**
     * Every rebuild discards all existing cells, including an earlier toggle cell, so toggling
     * recreates the whole grid.
     */
    fun populateCells(displayCount: Int) {
        if (binding.rootGrid.childCount>0)
            binding.rootGrid.removeAllViews()

        for (i in 0 until displayCount) {
            val cell = createGridCell(itemLayoutRes, false)
            val cellBinding= GridItemContainerBinding.bind(cell)
            // The tag holds the cell's display index, which onCellClick reads back to choose the
            // data item.
            cellBinding.contentRoot.tag = i
            cellBinding.contentRoot.setOnClickListener { onCellClick(this,it) }
            binding.rootGrid.addView(cell)
        }

        // This runs before addMoreButton, so childCount equals displayCount here and the toggle
        // cell keeps its own background.
        applyBackgrounds(displayCount)

        if (hasOverflow) addMoreButton()
    }


    fun applyBackgrounds(displayCount: Int) {
        // An empty grid has no children, and indexing them would fail.
        if (displayCount == 0) return
        if (binding.rootGrid.columnCount == 2) applyBackgroundsTwoColumns(displayCount)
        else applyBackgroundsThreeColumns(displayCount)
    }

    fun applyBackgroundsTwoColumns(displayCount: Int) {
        // With overflow, the top row gets rounded outer corners and every later row gets square
        // middle shapes, because the toggle cell closes the bottom.
        if (hasOverflow) {
            for (i in 0 until binding.rootGrid.childCount) {
                val bgRes = when {
                    i == 0 -> R.drawable.bg_grid_item_left_top_radius_10
                    i == 1 -> R.drawable.bg_grid_item_right_top_radius_10
                    i % binding.rootGrid.columnCount == 0 -> R.drawable.bg_grid_item_left_middle
                    else -> R.drawable.bg_grid_item_right_middle
                }
                binding.rootGrid.getChildAt(i).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(bgRes)
            }
        } else {
            // Without overflow, the rounded-up count can only be 2 or 4 here. One row gets fully
            // rounded ends, and two rows get one rounded corner per cell.
            if (displayCount == 2) {
                binding.rootGrid.getChildAt(0).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_left_radius_10)
                binding.rootGrid.getChildAt(1).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_right_radius_10)
            } else {
                binding.rootGrid.getChildAt(0).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_left_top_radius_10)
                binding.rootGrid.getChildAt(1).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_right_top_radius_10)
                binding.rootGrid.getChildAt(2).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_left_bottom_radius_10)
                binding.rootGrid.getChildAt(3).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_right_bottom_radius_10)
            }
        }
    }

    fun applyBackgroundsThreeColumns(displayCount: Int) {
        if (hasOverflow) {
            for (i in 0 until binding.rootGrid.childCount) {
                val bgRes = when {
                    i == 0 -> R.drawable.bg_grid_item_left_top_radius_10
                    i == 1 -> R.drawable.bg_grid_item_middle_top
                    i == 2 -> R.drawable.bg_grid_item_right_top_radius_10
                    // Later rows pick their shape by column: remainder 0 is left, 1 is middle, and
                    // anything else is right.
                    i % binding.rootGrid.columnCount == 0 -> R.drawable.bg_grid_item_left_middle
                    i % binding.rootGrid.columnCount == 1 -> R.drawable.bg_grid_item_middle_middle
                    else -> R.drawable.bg_grid_item_right_middle
                }
                binding.rootGrid.getChildAt(i).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(bgRes)
            }
        } else {
            // Without overflow, one row of three gets rounded ends and a plain middle. Two rows
            // get rounded corners on the four outer cells.
            if (displayCount == 3) {
                binding.rootGrid.getChildAt(0).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_left_radius_10)
                binding.rootGrid.getChildAt(1).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_middle_middle)
                binding.rootGrid.getChildAt(2).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_right_radius_10)
            } else {
                binding.rootGrid.getChildAt(0).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_left_top_radius_10)
                binding.rootGrid.getChildAt(1).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_middle_top)
                binding.rootGrid.getChildAt(2).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_right_top_radius_10)
                binding.rootGrid.getChildAt(3).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_left_bottom_radius_10)
                binding.rootGrid.getChildAt(4).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_middle_middle)
                binding.rootGrid.getChildAt(5).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(R.drawable.bg_grid_item_right_bottom_radius_10)
            }
        }
    }

    fun bindCellData(displayCount: Int) {
        // An empty or null list leaves all cells without text.
        if (dataSet.dataList==null||dataSet.dataList?.isEmpty()==true)
            return
        for (i in 0 until displayCount) {
            val item = binding.rootGrid.getChildAt(i)
            // Padding cells that round up the last row have no data item, so they show empty text.
            bindCellText(item, dataSet.dataList?.getOrNull(i))
        }
    }

    fun bindCellText(view: View, data: DCategory01Response.Item?) {
        val containerBinding=GridItemContainerBinding.bind(view)
        val textView = containerBinding.contentRoot.findViewById<TextView>(R.id.tvMidCategory)
        // A missing item or a null name is shown as an empty string.
        textView.text = data?.dispCatNm ?: ""
    }

    fun addMoreButton() {
        // The toggle cell spans the full row and sits after every normal cell, so it always ends
        // the grid.
        val moreCell = createGridCell(R.layout.view_grid_item_more, true)
        val containerBinding= GridItemContainerBinding.bind(moreCell)
        val textViewMore = containerBinding.contentRoot.findViewById<TextView>(R.id.tvGridMore)
        binding.rootGrid.addView(moreCell)

        // The label and arrow show the action the next tap will perform: fold when expanded, see
        // more otherwise.
        textViewMore.text = itemView.resources.getString(
            if (expanded) R.string.fold_more else R.string.see_more
        )
        textViewMore.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            if (expanded) R.drawable.ic_grid_morebtn_up else R.drawable.ic_grid_morebtn_down, 0
        )
        containerBinding.contentRoot.setBackgroundResource(R.drawable.bg_grid_item_more_radius_10)
        containerBinding.contentRoot.setOnClickListener { onMoreClick(this,it) }
    }

    class MidCategoryViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val view = LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.vh_grid_layout,
                parent,
                false
            )
            return MidCategoryGridViewHolder(view)
        }
    }

    fun openCategory(index:Int){
        // A negative index comes from a cell whose tag is missing or not an Int.
        if (index<0)return
        val dispCatUrl= dataSet.dataList?.getOrNull(index)?.dispCateUrl?:""
        // Items without a URL do nothing, with no event and no navigation.
        if (dispCatUrl.isNotEmpty()){
            val mLFA: LotteScreenFA = LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(dataSet.moduleId)
                // The slot is the one-based position over the list size. For example, index 2 in 7
                // items gives "3/7".
                setCreativeSlot("${index+1}/${dataSet.dataList?.size?:0}")
            }.build()
            mLFA.sendFirebaseEvent()

            // The analytics event is sent before the landing screen is opened with the URL as a
            // web view link.
            Mover.openLanding(Mover.Params(itemView.context,LinkType.WEBVIEW).apply { setWebUrl(dispCatUrl) })
        }
    }


private fun onCellClick(holder:MidCategoryGridViewHolder,v:View){
        val position = v.tag as? Int ?: -1
        holder.openCategory(position)
    }

    private fun onMoreClick(holder: MidCategoryGridViewHolder,v:View){
        // Flipping the flag and rebuilding is enough, because computeDisplayCount and
        // addMoreButton both read expanded.
        holder.expanded = !holder.expanded
        holder.refreshCells()
    }

}
