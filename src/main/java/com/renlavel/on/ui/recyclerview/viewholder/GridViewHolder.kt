/*
 * Renders one grid module inside a RecyclerView row. bindView stores a GridViewEntity, and
 * setContainer then clears the GridLayout and picks a column count and cell height from viewType.
 * setGridItem builds one cell per item, plus blank cells that fill out the last row. Each cell is
 * a container holding an inner layout chosen by viewType, gets a background chosen by its
 * position, and carries its index as a tag. A click turns that index into a URL through
 * getDetailUrl, sends a promotion analytics event and opens a webview. dataSet and itemHeight are
 * shared state, set during binding and read while cells are built and clicked.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhGridLayoutBinding
import com.renlavel.on.databinding.ViewGridItemBrandBinding
import com.renlavel.on.databinding.ViewGridItemBrandNoTextBinding
import com.renlavel.on.databinding.ViewGridItemContainerBinding
import com.renlavel.on.databinding.ViewGridItemDCategoryBinding
import com.renlavel.on.databinding.ViewGridItemSearchBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.GridViewEntity
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getSizeRelativeScreenWidth
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

class GridViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = VhGridLayoutBinding.bind(itemView)

    /**
     * Length limit passed to getLimitedTextWithEllipsize for brand titles in the brand_01 layout.
     */
    private val maxTextLength = 7

    /**
     * Set in bindView before any cell is built; click handlers read it later, so a click always
     * uses the most recently bound entity.
     */
    private lateinit var dataSet: GridViewEntity

    private val gridLayout get() = binding.gridLayout

    /**
     * Written by setContainer for each known viewType and read by getGridView as every cell's
     * fixed height; an unknown viewType leaves the previous value, which starts at 0.
     */
    private var itemHeight: Int = 0

    init {
        // Aligns cells by their view bounds rather than their margins.
        gridLayout.alignmentMode = GridLayout.ALIGN_BOUNDS
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder
        {
            // Inflated without attaching to parent, because the RecyclerView adds the row view
            // itself.
            return GridViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_grid_layout, parent, false))
        }
    }

    /**
     * Returns false without touching any view when data is not a GridViewEntity, and true after
     * the grid is rebuilt.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is GridViewEntity)
        {
            dataSet = data
            setContainer(dataSet.viewType)

        } else {
            return false
        }

        return true
    }

    private fun setContainer(viewType: String) {

        // Holders are recycled, so cells from a previously bound entity must be removed before new
        // ones are added.
        if (gridLayout.childCount > 0)
        {
            // Clear all views
            gridLayout.removeAllViews()
        }

        // Heights are design sizes scaled by getSizeRelativeScreenWidth. For any other viewType,
        // columnCount and itemHeight keep whatever they held before.
        when (viewType) {
            "brand_01" -> { // 3건 브랜드 + 아이템명 80dp

                gridLayout.columnCount = 3
                itemHeight = getSizeRelativeScreenWidth(itemView.context, 80f).toInt()
            }
            "brand_01_no_text" -> { // 3건 브랜드 + no text 65dp

                gridLayout.columnCount = 3
                itemHeight = getSizeRelativeScreenWidth(itemView.context, 65f).toInt()
            }
            "d_search_02" -> { // 2건 검색

                gridLayout.columnCount = 2
                itemHeight = getSizeRelativeScreenWidth(itemView.context, 40f).toInt()
            }
            "d_category_01" -> { // 2건 카테고리

                gridLayout.columnCount = 2
                itemHeight = getSizeRelativeScreenWidth(itemView.context, 50f).toInt()
            }
        }

        setGridItem()
    }

    private fun setGridItem() {

        var itemCnt = dataSet.gridItems.size     // GridLayout에 들어가야 될 Item 개수

        // Example: 5 items in 3 columns gives remainder 2, so 1 blank cell is added and itemCnt
        // becomes 6, which is two full rows. With 4 items in 2 columns the remainder is 0 and
        // nothing is added. With 0 items no cells are built.
        val divideCnt = dataSet.gridItems.size % gridLayout.columnCount

        if (divideCnt > 0) { // Grid의 공간을 채우기 위해 공백 Item Grid 만큼을 아이템수 높임.
            val spaceItemCnt = gridLayout.columnCount - divideCnt
            itemCnt += spaceItemCnt
        }

        for (idx in 0 until itemCnt) // 아이템수 만큼 loop
        {
            val viewBinding = getGridView(idx)

            // Blank cells get indices at or past gridItems.size; getDetailUrl returns an empty
            // string for them, so clicking one does nothing.
            viewBinding.gridViewItemContainer.tag = idx
            viewBinding.gridViewItemContainer.setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View?) {
                    moveToDetail(view?.tag as? Int ?: -1)
                }
            })

            // Chosen only when the padded total is exactly 3 in 3 columns, which covers 1, 2 or 3
            // items, for example 2 items plus 1 blank.
            if (gridLayout.columnCount == 3 && itemCnt == gridLayout.columnCount) { // 1줄짜리
                setItemBgForSingleLine(viewBinding, idx)
            } else if (gridLayout.columnCount == 2) { // Column 2개
                setItemBgColumnCntTwo(viewBinding, idx, itemCnt)
            } else { // Column 3개
                setItemBgForColumnCntThree(viewBinding, idx, itemCnt)
            }
            gridLayout.addView(viewBinding.root)
        }
    }

    private fun moveToDetail(idx: Int) {
        // -1 is the fallback when the view or its tag is not an Int.
        if (idx < 0) return
        val url = getDetailUrl(idx)
        // An empty URL sends no analytics event and does not navigate. Search and category cells
        // with no item or no linkUrl, and brand cells with no brand number, end here.
        if (url.isNotEmpty()) {

            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(dataSet.moduleId)
                // Slot uses the real item count, not the padded one: the first of 4 items reports
                // "1/4".
                setCreativeSlot("${idx+1}/${dataSet.gridItems.size}")
            }.build().sendFirebaseEvent()

            Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                webUrl = url
            })
        }
    }

    private fun getDetailUrl(idx: Int): String {

        return when (dataSet.viewType) {
            "brand_01", "brand_01_no_text" -> {

                // Only the first brand of the item is used, producing
                // URL_BRAND_DETAIL/mallNo/brdNo; a missing item, brand list or brdNo yields an
                // empty string.
                dataSet.gridItems.getOrNull(idx)?.brd?.getOrNull(0)?.brdNo?.let { "${WebConfig.URL_BRAND_DETAIL}/${dataSet.mallNo}/$it" } ?: ""
            }
            "d_search_02", "d_category_01" -> {

                dataSet.gridItems.getOrNull(idx)?.linkUrl ?: ""
            }
            else -> ""
        }
    }

    /**
     * Returns the container for every index, including blank padding cells.
     */
    private fun getGridView(idx: Int): ViewGridItemContainerBinding
    {
        // Item Container Layout Inflate
        val viewContainer = ViewGridItemContainerBinding.inflate(LayoutInflater.from(itemView.context), null, false)
        // Column/Row 위치 지정 & 너비/높이 지정
        val param = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
            ).apply {
            // UNDEFINED positions make GridLayout place cells in the order they are added. Width 0
            // with weight 1f splits the row width equally among the columns.
            width = 0
            height = itemHeight
        }

        viewContainer.root.layoutParams = param

        // 아이템 Holder 설정
        val itemContent = dataSet.gridItems.getOrNull(idx)

        // Padding indices have no item, so they stay as an empty container that shows only its
        // background.
        if (itemContent != null) {
            when (dataSet.viewType) {
                "brand_01" -> { // 3건 브랜드 + 아이템명 80dp

                    val binding = ViewGridItemBrandBinding.inflate(LayoutInflater.from(itemView.context), viewContainer.root, true)

                    setItemForVtBrand(binding, itemContent)
                }
                "brand_01_no_text" -> { // 3건 브랜드 + no text 65dp

                    val binding = ViewGridItemBrandNoTextBinding.inflate(LayoutInflater.from(itemView.context), viewContainer.root, true)

                    setItemForVtBrandNoText(binding, itemContent)
                }
                "d_search_02" -> { // 2건 검색

                    val binding = ViewGridItemSearchBinding.inflate(LayoutInflater.from(itemView.context), viewContainer.root, true)

                    setItemForVtSearch(binding, idx, itemContent)
                }
                "d_category_01" -> { // 2건 카테고리

                    val binding = ViewGridItemDCategoryBinding.inflate(LayoutInflater.from(itemView.context), viewContainer.root, true)

                    setItemForVtCategory(binding, itemContent)
                }
            }
        }

        return viewContainer
    }

    private fun setItemForVtBrandNoText(binding: ViewGridItemBrandNoTextBinding, data: ModuleItemInfo) {
        // 이미지 설정
        binding.ivBrandNoText.setItemImage(data.imageUrl)
    }

    private fun setItemForVtBrand(binding: ViewGridItemBrandBinding, data: ModuleItemInfo) {
        // 텍스트 설정
        binding.tvBrand.text = data.mainTitle.getLimitedTextWithEllipsize(maxTextLength)
        // 이미지 설정
        binding.ivBrand.setItemImage(data.imageUrl)
    }

    private fun setItemForVtSearch(binding: ViewGridItemSearchBinding, idx: Int, data: ModuleItemInfo) {
        // 순위 설정
        binding.tvSearchNum.text = (idx+1).toString()
        // 검색어 설정
        binding.tvSearch.text = data.mainTitle
    }

    private fun setItemForVtCategory(binding: ViewGridItemDCategoryBinding, data: ModuleItemInfo) {
        // 텍스트 설정
        binding.tvCategory.text = data.text
        // 이미지 설정
        binding.ivCategory.setItemImage(data.imgUrl)
    }

    /**
     * No-op; clicks are handled by the listener set on each cell container.
     */
    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {

        return false
    }

    private fun setItemBgForSingleLine(item: ViewGridItemContainerBinding, idx: Int) {

        // Indices above 2 cannot occur, since this is called only for exactly 3 cells; resource 0
        // would clear the background.
        @DrawableRes val bgResId = when (idx) {
            0 -> R.drawable.bg_grid_item_single_line_left
            1 -> R.drawable.bg_grid_item_single_line_middle
            2 -> R.drawable.bg_grid_item_single_line_right
            else -> 0
        }

        item.gridViewItemContainer.setBackgroundResource(bgResId)
    }

    private fun setItemBgColumnCntTwo(item: ViewGridItemContainerBinding, idx: Int, itemCnt: Int) {
        // Order matters because the first-row checks run first. Example with itemCnt 6: idx 2 gets
        // left_middle, 3 right_middle, 4 left_bottom and 5 right_bottom. With only 2 cells, both
        // take top-corner drawables and the bottom ones are never reached.
        @DrawableRes val bgResId = when {
            idx == 0 -> R.drawable.bg_grid_item_left_top_radius_8
            idx == 1 -> R.drawable.bg_grid_item_right_top_radius_8
            idx == itemCnt - 2 -> R.drawable.bg_grid_item_left_bottom_radius_8
            idx == itemCnt - 1 -> R.drawable.bg_grid_item_right_bottom_radius_8

            idx % gridLayout.columnCount == 0 -> R.drawable.bg_grid_item_left_middle

            else -> R.drawable.bg_grid_item_right_middle
        }

        item.gridViewItemContainer.setBackgroundResource(bgResId)
    }

    private fun setItemBgForColumnCntThree(item: ViewGridItemContainerBinding, idx: Int, itemCnt: Int) {
        // Here itemCnt is a multiple of 3 and at least 6. Example with 9 cells: 0–2 get top, 3–5
        // middle by column, and 6–8 bottom drawables.
        @DrawableRes val bgResId = when {
            idx == 0 -> R.drawable.bg_grid_item_left_top_radius_14
            idx == 1 -> R.drawable.bg_grid_item_middle_top
            idx == 2 -> R.drawable.bg_grid_item_right_top_radius_14
            idx == itemCnt - 3 -> R.drawable.bg_grid_item_left_bottom_radius_14
            idx == itemCnt - 2 -> R.drawable.bg_grid_item_middle_bottom
            idx == itemCnt - 1 -> R.drawable.bg_grid_item_right_bottom_radius_14

            idx % gridLayout.columnCount == 0 -> R.drawable.bg_grid_item_left_middle
            idx % gridLayout.columnCount == 1 -> R.drawable.bg_grid_item_middle_middle

            else -> R.drawable.bg_grid_item_right_middle
        }

        item.gridViewItemContainer.setBackgroundResource(bgResId)
    }

    private fun ImageView.setItemImage(imgUrl: String?) {
        clearColorFilter()

        // The same default image serves as placeholder and error, so a null or failed URL still
        // shows brand_default_image. centerCrop fills the view.
        val option: RequestOptions = RequestOptions().placeholder(R.drawable.brand_default_image).error(R.drawable.brand_default_image)

        GlideApp.with(itemView.context).applyDefaultRequestOptions(option).load(imgUrl).centerCrop().into(this)

    }
}
