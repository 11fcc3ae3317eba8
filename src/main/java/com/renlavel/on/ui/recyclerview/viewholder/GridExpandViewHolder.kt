/*
 * Renders a grid module as a RecyclerView row, built from a GridViewEntity whose viewType selects
 * a column count, a cell layout and a cell height from configData. bindView stores the entity,
 * then setContainer clears the GridLayout and applies that configuration, and setData rebuilds the
 * cells, gives each a position-based background, appends a full-width more/fold button and finally
 * writes item text into the cells. Collapsed, the grid shows collapsedItemCnt cells; expanded, it
 * shows every item, padded with empty cells to fill the last row. Tapping the button flips
 * isExpanded and runs setData again on the same entity.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhGridLayoutBinding
import com.renlavel.on.databinding.ViewGridItemContainerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.GridViewEntity
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSizeRelativeScreenWidth
import javax.inject.Inject

/**
 * WHAT : 중카테고리(d_midcategory_01) 모듈 아이템
 */

class GridExpandViewHolder(itemView : View) : BaseViewHolder(itemView){

    /**
     * Inflates vh_grid_layout without attaching it to the parent, since the RecyclerView attaches
     * the holder's view itself; viewModelFactory is not used.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.vh_grid_layout, parent, false)
            return GridExpandViewHolder(v)
        }
    }

    private val binding = VhGridLayoutBinding.bind(itemView)

    /**
     * Assigned only in bindView, and every builder, click handler and the toggle read it, so none
     * of them may run before the first successful bind.
     */
    private lateinit var dataSet : GridViewEntity

    /** default 설정된 아이템개수 노출시 사용 */
    private val collapsedItemCnt = 4
    /** 전체 아이템 펼침 여부 */
    private var isExpanded : Boolean = false
    /** grid item 의 높이 값 */
    private var itemHeight : Int = 0
    /** grid 아이템 layout */
    private var itemLayout : Int = 0

    /**
     * 각 모듈 viewType 에 따라 달라지는 정보 모음 <columnCnt, itemLayout, screenWidthPercnt>
     */
    private val configData = mapOf(
        "d_midcategory_01" to Triple(2, R.layout.view_grid_item_d_mid_category, 40f)
    )

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean = false

    init {
        // ALIGN_BOUNDS lines cells up on their view edges instead of their margins, so
        // neighbouring backgrounds meet without gaps.
        binding.gridLayout.alignmentMode = GridLayout.ALIGN_BOUNDS
    }

    override fun bindView(data: Any?, position: Int): Boolean {

        // Any other data type returns false before anything is stored or any view is changed.
        if(data !is GridViewEntity) return false

        dataSet = data

        // Copies the entity's viewType into the viewType field inherited from BaseViewHolder.
        viewType = dataSet.viewType

        // Must run before setData, because the cell builders read the columnCount, itemLayout and
        // itemHeight that setContainer sets.
        setContainer(dataSet.viewType)
        setData(dataSet.viewType)

        return true
    }

    private fun setContainer(viewType : String){
        if(binding.gridLayout.childCount > 0){
            binding.gridLayout.removeAllViews()
        }

        // A viewType missing from configData leaves columnCount, itemLayout and itemHeight at
        // their previous values.
        configData[viewType]?.let {
            /** columnCount 설정 */
            binding.gridLayout.columnCount = it.first

            /** grid Item의 layout */
            itemLayout = it.second

            /** grid Item 의 height 값 설정 */
            itemHeight = itemView.context.getSizeRelativeScreenWidth(it.third).toInt()
        }
    }

    private fun setData(viewType : String){
        setGridItem()

        setItemData(viewType)
    }

    /**
     * Builds one cell: a container view with the given layout inflated inside it, sized by
     * GridLayout params.
     */
    private fun getGridView(layout : Int, isColumnSpan : Boolean): View {
        /** grid item 을 감싸고 있는 layout 가져오기 */
        val itemContainer = LayoutInflater.from(itemView.context).inflate(R.layout.view_grid_item_container, null)
        /** grid item 의 layout 가져오기 */
        val inflater = LayoutInflater.from(itemView.context)
        // With a non-null root and no attach flag, inflate adds the item layout as a child of the
        // container.
        inflater.inflate(layout, itemContainer as ViewGroup)
        val itemContainerBinding = ViewGridItemContainerBinding.bind(itemContainer)

        // A spanning cell starts at column 0 and covers columnCount columns, e.g. both columns
        // when the count is 2; a normal cell takes the next free column with weight 1.
        val columnSpec = if(isColumnSpan) GridLayout.spec(0, binding.gridLayout.columnCount) else GridLayout.spec(GridLayout.UNDEFINED, 1f)
        val params = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f) /* rowSpec*/,
            columnSpec /* colSpec*/,
        )

        if(isColumnSpan){
            params.setGravity(Gravity.CENTER)
            // The spanning button fills the full row width and centres its content.
            params.width = MATCH_PARENT
        } else {
            /** 각 아이템의 넓이를 weight 1f 로 설정 */
            params.width = 0
        }

        /** grid item 의 높이 설정 */
        params.height = itemHeight

        itemContainerBinding.gridViewItemContainer.layoutParams = params

        return itemContainer
    }

    /**
     * grid layout 의 아이템을 설정하는 함수
     * 펼침 여부에 따라 아이템 표기 후 더보기 버튼 추가
     * */
    private fun setGridItem(){
        if(binding.gridLayout.childCount > 0){
            binding.gridLayout.removeAllViews()
        }

        if(isExpanded){
            setExpandedGridItem()
        } else {
            setCollapsedGridItem()
        }
        // Backgrounds are applied while only item cells are in the grid, so the loops index items
        // alone; the button added next sets its own rounded background.
        setItemBg()
        setMoreView()
    }

    private fun setCollapsedGridItem(){
        // Always creates four cells, even with fewer items; cells beyond the data stay empty, and
        // tapping them does nothing, because moveToDetail's getOrNull finds no item.
        for(i in 0 until collapsedItemCnt){
            val itemContainer = getGridView(itemLayout, false)
            val itemContainerBinding = ViewGridItemContainerBinding.bind(itemContainer)
            itemContainerBinding.gridViewItemContainer.tag = i

            itemContainer.setOnClickListener {
                moveToDetail(it.tag as? Int ?: -1)
            }

            binding.gridLayout.addView(itemContainer)
        }
    }

    private fun setExpandedGridItem(){
        // Despite the name, this is the number of blank cells needed to complete the last row,
        // e.g. 5 items in 2 columns give 5 % 2 = 1, so 2 - 1 = 1 pad and 6 cells in total.
        val rowCnt = when(dataSet.gridItems.size % binding.gridLayout.columnCount){
            0 -> 0
            else -> binding.gridLayout.columnCount - (dataSet.gridItems.size % binding.gridLayout.columnCount)
        }

        for(i in 0 until dataSet.gridItems.size + rowCnt){
            val itemContainer = getGridView(itemLayout, false)
            val itemContainerBinding = ViewGridItemContainerBinding.bind(itemContainer)
            itemContainerBinding.gridViewItemContainer.tag = i

            itemContainerBinding.gridViewItemContainer.setOnClickListener {
                moveToDetail(it.tag as? Int ?: -1)
            }

            binding.gridLayout.addView(itemContainer)
        }
    }

    private fun setMoreView(){
        /** 더보기, 접기 버튼 추가 */
        val moreView = getGridView(R.layout.view_grid_item_more, true)
        val moreViewBinding = ViewGridItemContainerBinding.bind(moreView)
        val tvMore = moreViewBinding.gridViewItemContainer.findViewById<TextView>(R.id.tvGridMore)
        binding.gridLayout.addView(moreView)

        tvMore.text = itemView.resources.getString(
            if (isExpanded) R.string.fold_more
            else R.string.see_more
        )
        tvMore.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isExpanded) R.drawable.ic_grid_morebtn_up
            else R.drawable.ic_grid_morebtn_down,
            0
        )

        moreViewBinding.gridViewItemContainer.setBackgroundResource(R.drawable.bg_grid_item_more_radius_10)

        moreViewBinding.gridViewItemContainer.setOnClickListener {
            // Rebuilding through setData also removes this button and adds a new one with the
            // opposite label and arrow.
            isExpanded = !isExpanded

            setData(dataSet.viewType)
        }
    }

    /**
     * grid item 의 현재 위치에 따라 배경변경
     * column count 가 2개일때 / 아닐때
     * */
    private fun setItemBg(){
        when(binding.gridLayout.columnCount){
            // Any column count other than 2 uses the three-column corner scheme.
            2 -> setItemBgColumnCntTwo()
            else -> setItemBgForColumnCntThree()
        }
    }

    /**
     * 클릭된 아이템으로 이동하는 함수
     * */
    private fun moveToDetail(idx : Int){
        if(idx < 0) return

        // Padded or empty cells have an index past the list, so getOrNull gives null, the URL
        // becomes empty, and no event is sent and no screen opens.
        val linkUrl = dataSet.gridItems.getOrNull(idx)?.linkUrl ?: ""

        if(linkUrl.isNotEmpty()){

            /** Firebase Analytics 전송 */
            LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(dataSet.moduleId)
                .setCreativeSlot(
                    "${idx + 1}/${dataSet.gridItems.size}"
                )
                .build()
                .sendFirebaseEvent()

            Mover.move(
                Mover.Params(
                    context = itemView.context,
                    type = LandingType.WEBVIEW
                ).apply {
                    setWebUrl(linkUrl)
                }
            )
        }
    }

    private fun setItemBgColumnCntTwo(){
        for(i in 0 until binding.gridLayout.childCount){
            binding.gridLayout.getChildAt(i).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(
                when(i){
                    0 -> R.drawable.bg_grid_item_left_top_radius_10
                    1 -> R.drawable.bg_grid_item_right_top_radius_10
                    else -> {
                        // After the first row, the column decides the shape: in 2 columns, index 4
                        // gives 4 % 2 = 0, a left cell, and index 5 gives a right cell.
                        when(i % binding.gridLayout.columnCount){
                            0 -> R.drawable.bg_grid_item_left_middle
                            else -> R.drawable.bg_grid_item_right_middle
                        }
                    }
                }
            )
        }
    }

    private fun setItemBgForColumnCntThree(){
        for(i in 0 until binding.gridLayout.childCount){
            binding.gridLayout.getChildAt(i).findViewById<View>(R.id.gridViewItemContainer).setBackgroundResource(
                when(i){
                    0 -> R.drawable.bg_grid_item_left_top_radius_10
                    1 -> R.drawable.bg_grid_item_middle_top
                    2 -> R.drawable.bg_grid_item_right_top_radius_10
                    else -> {
                        // In 3 columns, index 4 gives 4 % 3 = 1, the middle cell of its row, and
                        // index 5 gives 2, the right cell.
                        when(i % binding.gridLayout.columnCount){
                            0 -> R.drawable.bg_grid_item_left_middle
                            1 -> R.drawable.bg_grid_item_middle_middle
                            else -> R.drawable.bg_grid_item_right_middle
                        }
                    }
                }
            )
        }
    }

    /**
     * grid item 에 값 설정하는 함수
     * */
    private fun setItemData(viewType : String){
        if(dataSet.gridItems == null || dataSet.gridItems.isEmpty()) return
        // Only real items get text; with 7 items collapsed this fills min(4, 7) = 4 cells, while
        // expanded padding cells are skipped.
        val rowCnt = if(isExpanded) dataSet.gridItems.size
        else minOf(collapsedItemCnt, dataSet.gridItems.size)

        for(i in 0 until rowCnt){
            // Child index i matches item index i, because the cells were added in item order and
            // the button is added last.
            val itemView = binding.gridLayout.getChildAt(i)
            when(viewType){
                "d_midcategory_01" ->{
                    setItemForVtMidCategory(itemView, i, dataSet.gridItems.get(i) as ModuleItemInfo)
                }
            }
        }
    }

    /**
     * viewType 이 "d_midcategory_01"
     * 로 내려왔을때 보이는 형태의 아이템 설정
     * */
    private fun setItemForVtMidCategory(view : View, index : Int, item : ModuleItemInfo){
        val gridItemContainerBinding = ViewGridItemContainerBinding.bind(view)
        val tvMidCategory = gridItemContainerBinding.gridViewItemContainer.findViewById<TextView>(R.id.tvMidCategory)

        tvMidCategory.text = item.text
    }

}
