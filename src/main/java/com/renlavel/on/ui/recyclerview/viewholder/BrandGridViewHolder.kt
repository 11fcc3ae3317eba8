/*
 * Builds a grid of brand cells inside a GridLayout from a CompositeDataListEntity, with cell
 * height and cell layout chosen by the entity's view type. bindData stores the entity, then
 * applyViewType clears earlier cells, sets the column count and item height, and bindGridItems
 * inflates one cell per data item, padding the last row with empty cells. Each cell gets a rounded
 * or square background based on its position. Clicking a cell sends a promotion analytics event
 * and opens that brand's shop page in a web view. The stored entity and item size are shared state
 * that bindData sets before any cell is built.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.gridlayout.widget.GridLayout
import link.LinkType
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util2.ImageLoader
import app.ui.binding.BrandImageBinding
import app.ui.binding.GridItemBrandNoTextBinding
import app.ui.binding.GridItemContainerBinding
import app.ui.binding.GridLayoutBinding
import app.util.DeviceUtils
import app.util.SpanUtils
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import params.ViewHolderParams

class BrandGridViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = GridLayoutBinding.bind(itemView)
    /**
     * Set in bindData and read by cell creation, the click handler and buildBrandUrl, so touching
     * it before the first successful bind throws.
     */
    private lateinit var dataSet : CompositeDataListEntity
    /**
     * Maximum length passed to SpanUtils.truncate for brand names.
     */
    private val textLimit = 7
    /**
     * Cell height in pixels; only the two known view types set it, so any other type keeps the
     * previous value.
     */
    private var itemSize = 0

    init {
        // Aligns children by their bounds rather than by their margins.
        gridLayout.alignmentMode = GridLayout.ALIGN_BOUNDS
    }

    /**
     * Accepts only CompositeDataListEntity; any other input leaves the grid untouched and returns
     * false.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if (data is CompositeDataListEntity) {
            dataSet =  data
            applyViewType(data.viewType)
            return true
        }
        return false
    }
    val gridLayout: GridLayout
        get() = binding.rootGrid

    private fun applyViewType(viewType: String?){
        // The holder is reused, so cells from the previous bind are removed before rebuilding.
        if (gridLayout.childCount > 0){
            gridLayout.removeAllViews()
        }
        when(viewType){
            "brand_01" -> {
                gridLayout.columnCount = 3
                // Height is scaled against device width by DeviceUtils; the text variant uses 80
                // and the image-only variant uses 65.
                itemSize = DeviceUtils.scaleDpToWidth(itemView.context,80f).toInt()
            }
            "brand_01_no_text" -> {
                gridLayout.columnCount = 3
                itemSize = DeviceUtils.scaleDpToWidth(itemView.context,65f).toInt()
            }
        }
        bindGridItems()
    }

    private fun bindGridItems() {
        val total = dataSet.compositeDataList?.size ?: 0
        var itemCount = total
        // Pad up to a full last row
        val remainder = itemCount % gridLayout.columnCount
        // For example, 7 items in 3 columns leave remainder 1, so itemCount becomes 9 and the last
        // two cells stay empty.
        if (remainder > 0) {
            itemCount += gridLayout.columnCount - remainder
        }
        for (index in 0 until itemCount) {
            val itemBinding = createItemBinding(index)
            // The position is stored in the tag so the listener can read it back; a tag that is
            // not an Int becomes -1, which is ignored.
            itemBinding.contentRoot.tag = index
            itemBinding.contentRoot.setOnClickListener { view ->
                val clickedIndex = view.tag as? Int ?: -1
                openBrandPageFromTag(clickedIndex)
            }
            when {
                // A grid of exactly three cells, such as 2 items padded to 3, uses the single-row
                // backgrounds; zero items gives zero cells and skips the loop.
                gridLayout.columnCount == 3 && itemCount == gridLayout.columnCount -> applySingleColumnBackground(itemBinding,index)
                gridLayout.columnCount == 2 -> applyTwoColumnBackground(itemBinding,index,itemCount)
                else -> applyThreeColumnBackground(itemBinding,index,itemCount)
            }
            gridLayout.addView(itemBinding.root,)
        }
    }

    private fun openBrandPageFromTag(clickedIndex: Int) {
        // Negative positions come from a missing tag and are dropped.
        if (clickedIndex < 0) return

        val url = buildBrandUrl(clickedIndex)
        // An empty URL (unsupported view type or no brand number) skips both the analytics event and navigation.
        if (url.isNotEmpty()) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(dataSet.moduleId)
                // The slot is a 1-based position over the data count, so the third cell of 7 items
                // sends "3/7".
                setCreativeSlot("${clickedIndex.plus(1)}/${dataSet.compositeDataList?.size}")
            }
                .build()
                .sendFirebaseEvent()
            Mover.openLanding(
                Mover.Params(
                    itemView.context,
                    LinkType.WEBVIEW
                ).apply { webUrl = url }
            )
        }
    }

    fun createItemBinding(index: Int): GridItemContainerBinding {
        // The view is inflated without a parent, so the grid layout params are set explicitly
        // below.
        val root = GridItemContainerBinding.inflate(LayoutInflater.from(itemView.context), null, false)

        // Both specs have weight 1 and width 0, so columns split the grid width equally; the
        // height is fixed to itemSize.
        val params = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
        ).apply {
            width = 0
            height = itemSize
        }

        root.root.layoutParams = params

        // Padding cells get no item from getOrNull, so their container stays empty but still
        // receives a background.
        dataSet.compositeDataList?.let {data ->
            data.getOrNull(index)?.let {item ->
                when (dataSet.viewType) {
                    "brand_01" -> {
                        // attachToRoot is true, so the brand content is added inside the cell
                        // container.
                        val itemView = BrandImageBinding.inflate(LayoutInflater.from(itemView.context), root.root as ViewGroup, true)
                        bindBrandWithText(itemView, item)
                    }
                    "brand_01_no_text" -> {
                        val itemView = GridItemBrandNoTextBinding.inflate(LayoutInflater.from(itemView.context), root.root as ViewGroup, true)
                        bindBrandImage(itemView, item)
                    }
                }
            }
        }
        return root
    }

    fun applyTwoColumnBackground(itemBinding:GridItemContainerBinding, index:Int, itemCount:Int){
        val backgroundRes = when{
            // The first two indices form the top row and the last two form the bottom row; middle
            // rows alternate by column.
            index == 0 -> R.drawable.bg_grid_item_left_top_radius_8
            index == 1 -> R.drawable.bg_grid_item_right_top_radius_8
            index == itemCount - 2 -> R.drawable.bg_grid_item_left_bottom_radius_8
            index == itemCount - 1 -> R.drawable.bg_grid_item_right_bottom_radius_8
            index % gridLayout.columnCount == 0 -> R.drawable.bg_grid_item_left_middle
            else -> R.drawable.bg_grid_item_right_middle
        }
        itemBinding.contentRoot.setBackgroundResource(backgroundRes)
    }

    fun applyThreeColumnBackground(itemBinding:GridItemContainerBinding, index:Int, itemCount:Int){
        val backgroundRes = when{
            // The first three indices are the top row and the last three are the bottom row.
            // Because padding makes itemCount a multiple of 3, itemCount - 3 is always the start
            // of the last row.
            index == 0 -> R.drawable.bg_grid_item_left_top_radius_14
            index == 1 -> R.drawable.bg_grid_item_middle_top
            index == 2 -> R.drawable.bg_grid_item_right_top_radius_14
            index == itemCount - 3 -> R.drawable.bg_grid_item_left_bottom_radius_14
            index == itemCount - 2 -> R.drawable.bg_grid_item_middle_bottom
            index == itemCount - 1 -> R.drawable.bg_grid_item_right_bottom_radius_14
            index % gridLayout.columnCount == 0 -> R.drawable.bg_grid_item_left_middle
            index % gridLayout.columnCount == 1 -> R.drawable.bg_grid_item_middle_middle
            else -> R.drawable.bg_grid_item_right_middle
        }
        itemBinding.contentRoot.setBackgroundResource(backgroundRes)
    }

    fun applySingleColumnBackground(itemBinding: GridItemContainerBinding, index:Int){
        // Indices past 2 get 0, which removes any background.
        val backgroundRes = when(index){
            0 -> R.drawable.bg_grid_item_single_line_left
            1 -> R.drawable.bg_grid_item_single_line_middle
            2 -> R.drawable.bg_grid_item_single_line_right
            else -> 0
        }
        itemBinding.contentRoot.setBackgroundResource(backgroundRes)
    }

    fun bindBrandWithText(binding: BrandImageBinding, dataItem: CompositeData) {
        binding.brandText.text = SpanUtils.truncate(dataItem.getText(), textLimit)
        binding.ivBrand.apply {
            loadBrandImage(this, dataItem.imageUrl)
        }
    }

    fun bindBrandImage(binding: GridItemBrandNoTextBinding, dataItem: CompositeData) {
        binding.brandImage.apply {
            loadBrandImage(this, dataItem.imageUrl)
        }
    }

    private fun loadBrandImage(view: ImageView, url: String?) {
        // Removes any color filter left on the reused ImageView before loading.
        view.clearColorFilter()
        // A null URL becomes an empty string; the default brand image is shown both while loading
        // and on error.
        ImageLoader.load(
            view = view,
            imageUrl = url ?: "",
            error = R.drawable.brand_default_image,
            placeholder = R.drawable.brand_default_image
        )
    }

    fun buildBrandUrl(index: Int): String {
        // Only the two grid types have a brand link, and anything else (or a cell without a brand
        // number) returns "" so the click is dropped. The brand number comes from the item's first brd entry.
        val brdNo = dataSet.compositeDataList?.getOrNull(index)?.brd?.getOrNull(0)?.brdNo
        // The result has the form brandShopListUrl/mallNumber/brdNo; padding cells have no item,
        // so they return "".
        return if ((dataSet.viewType == "brand_01" || dataSet.viewType == "brand_01_no_text") && brdNo != null) {
            "${WebUrls.instance.brandShopListUrl}/${dataSet.mallNumber}/${brdNo}"
        } else {
            ""
        }
    }

    class Factory : ViewHolderFactory {
        /**
         * Inflates vh_grid_layout unattached; params are ignored.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_grid_layout, parent, false)
            return BrandGridViewHolder(view)
        }
    }
}
