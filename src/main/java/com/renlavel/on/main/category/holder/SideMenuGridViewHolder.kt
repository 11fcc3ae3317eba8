/*
 * Builds a side-menu grid inside a recycler holder. On each bind it clears the GridLayout and
 * takes the column count, item layout and cell height from the entity's view type. It then
 * inflates one cell per item, plus empty cells to finish the last row, and fills text, tag and
 * image for the real items only. Every cell click goes through one listener. That listener sends a
 * category item with mallCdNo "2" back to the home tab and opens an app, web view or external link
 * for the rest.
 */
package com.renlavel.on.main.category.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.gridlayout.widget.GridLayout

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import app.ui.binding.CategoryGridBinding as VhSideMenuCategoryMenuBinding
import com.renlavel.on.databinding.ViewGridItemContainerBinding
import com.renlavel.on.databinding.ViewSideMenuBrandMallItemBinding
import com.renlavel.on.databinding.ViewSideMenuCategoryItemBinding
import com.renlavel.on.databinding.ViewSideMenuSpecialThemeItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.main.category.LotteNavigationView.SideMenuEvent
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSizeRelativeScreenWidth
import app.util.AppLauncher

import javax.inject.Inject

/**
 * Rebuilds the whole grid on every bind rather than reusing cells, so a recycled holder never
 * shows cells left from a previous entity.
 */
class SideMenuGridViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = VhSideMenuCategoryMenuBinding.bind(itemView)

    /**
     * Assigned in bindView before any cell exists, so every click handler created in setGridItem
     * reads an initialised value.
     */
    private lateinit var dataSet: CategoryEntity
    private var navigationViewCallBack: ((SideMenuEvent) -> Unit)? = null
    /**
     * Tags longer than this are hidden rather than shown; for example, a 3-character tag is shown
     * and a 7-character tag is hidden.
     */
    private val maxItemTagTextLength: Int = 5
    /**
     * Each Triple holds the column count, the item layout to inflate into each cell, and the value
     * passed to getSizeRelativeScreenWidth to derive the cell height.
     */
    private val configData: Map<String, Triple<Int, Int, Float>> = mapOf(
        VT_SIDE_MENU_CATEGORY to Triple(4, R.layout.view_side_menu_category_item, 90f),
        VT_SIDE_MENU_SPECIAL_THEME to Triple(2, R.layout.view_side_menu_special_theme_item, 50f),
        VT_SIDE_MENU_BRAND_MALL to Triple(4, R.layout.view_side_menu_brand_mall_item, 114f)
    )
    /**
     * Looked up with the entity's mallNo, not each item's; keys not listed here fall back to the
     * default shape in getTagTextBg.
     */
    private val tagTextBgMap: Map<String, Int> = mapOf(
        "1" to R.drawable.shape_solid_lotteon_corner_8dp,
        "2" to R.drawable.shape_solid_ellotte_corner_8dp,
        "4" to R.drawable.shape_solid_mart_corner_8dp,
        "5" to R.drawable.shape_solid_super_corner_8dp,
        "6" to R.drawable.shape_solid_superpremium_corner_8dp,
        "7" to R.drawable.shape_solid_lohbs_corner_8dp
    )

    private var itemLayout: Int = 0
    private var itemHeight: Int = 0
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Receives the cell's position in the padded grid, which can exceed the item count.
     */
    interface OnItemClickListener {
        fun onItemClick(itemIndex: Int)
    }

    /**
     * Inflates the holder layout without attaching it, leaving attachment to the recycler.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SideMenuGridViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_side_menu_category_menu, parent, false)
            )
    }

    init {
        // Aligns cells by their edges rather than their margins, so equal-weight columns line up.
        binding.categoryGridLayout.alignmentMode = GridLayout.ALIGN_BOUNDS
        itemClickListener = object: OnItemClickListener {
            override fun onItemClick(itemIndex: Int) {
                // Padding cells have an index at or past the item count, so this guard makes them
                // ignore taps. For example, 5 items in 4 columns give 8 cells, and taps on cells 5
                // to 7 do nothing.
                if (itemIndex < dataSet.itemList.size) {
                    if (dataSet.viewType == VT_SIDE_MENU_CATEGORY
                        && (dataSet.itemList[itemIndex] as CategoryItem).mallCdNo == "2") {
                        moveToMain((dataSet.itemList[itemIndex] as CategoryItem).mallCdNo, (dataSet.itemList[itemIndex] as CategoryItem).dpShop)
                    } else {
                        moveToDetail(
                            dataSet.viewType,
                            (dataSet.itemList[itemIndex] as CategoryItem).linkUrl,
                            (dataSet.itemList[itemIndex] as CategoryItem).oputTgtCd,
                            (dataSet.itemList[itemIndex] as CategoryItem).packageName
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns false without touching the grid when the data is not a CategoryEntity; the callback
     * is taken fresh from each bound entity.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is CategoryEntity) return false
        dataSet = data
        navigationViewCallBack = dataSet.callBack

        // setContainer must run first, because setData reads the column count, itemLayout and
        // itemHeight it sets.
        setContainer(dataSet.viewType)
        setData(dataSet.viewType)

        return true
    }

    private fun setContainer(viewType: String) {
        if (binding.categoryGridLayout.childCount > 0)  {
            binding.categoryGridLayout.removeAllViews()
        }

        // An unknown view type leaves the column count, layout and height from the previous bind
        // unchanged.
        configData[viewType]?.let {
            binding.categoryGridLayout.columnCount = it.first
            itemLayout = it.second
            itemHeight = itemView.context.getSizeRelativeScreenWidth(it.third).toInt()
        }
    }

    private fun setData(viewType: String) {
        setGridItem(viewType)
        setItemData(viewType)
    }

    /**
     * Inflates the item layout into a fresh container and gives it weight 1 on both axes with the
     * fixed cell height.
     */
    private fun getGridView(viewType: String): View {
        val container = ViewGridItemContainerBinding.inflate(LayoutInflater.from(itemView.context))
        LayoutInflater.from(itemView.context).inflate(itemLayout, container.root)

        val params: GridLayout.LayoutParams = GridLayout.LayoutParams(
            GridLayout.spec(
                GridLayout.UNDEFINED,
                1f
            ),
            GridLayout.spec(
                GridLayout.UNDEFINED,
                1f
            )
        )

        // A zero width combined with column weight 1 makes GridLayout split the row width equally
        // among the columns.
        params.width = 0
        params.height = itemHeight

        container.gridViewItemContainer.layoutParams = params

        return container.root
    }

    private fun setGridItem(viewType: String) {
        var totalItemSize = dataSet.itemList.size
        // Pad with empty cells so the last row is complete
        val fillSize = dataSet.itemList.size % binding.categoryGridLayout.columnCount
        // For example, 10 items in 4 columns give fillSize 2, so 2 empty cells are added for a
        // total of 12; 8 items give fillSize 0 and no padding.
        if (fillSize > 0) {
            totalItemSize += (binding.categoryGridLayout.columnCount - fillSize)
        }

        for (index in 0 until totalItemSize) {
            val container = ViewGridItemContainerBinding.bind(getGridView(viewType))
            // Each lambda captures its own loop index, so every cell reports its own position.
            container.gridViewItemContainer.setOnClickListener {
                itemClickListener?.onItemClick(index)
            }
            binding.categoryGridLayout.addView(container.root)
        }
        // Runs over every child, padding cells included, so empty cells match the filled ones.
        setItemBg(viewType)
    }

    private fun setItemBg(viewType: String) {
        // Brand-mall cells get the borderless background; the other types get the bordered one.
        val itemBg = if (viewType == VT_SIDE_MENU_BRAND_MALL) R.drawable.bg_grid_item_no_border else R.drawable.bg_grid_item
        for (index in 0 until binding.categoryGridLayout.childCount) {
            ViewGridItemContainerBinding.bind(binding.categoryGridLayout.getChildAt(index)).gridViewItemContainer.setBackgroundResource(
                itemBg
            )
        }
    }

    /**
     * Walks only the real items, so padding cells keep just their inflated layout. Child index
     * equals item index because cells were added in order after removeAllViews.
     */
    private fun setItemData(viewType: String) {
        for (index in 0 until dataSet.itemList.size) {
            val view = binding.categoryGridLayout.getChildAt(index)
            when(viewType) {
                VT_SIDE_MENU_CATEGORY -> setItemDataForCategory(view, index, dataSet.itemList[index] as CategoryItem)
                VT_SIDE_MENU_SPECIAL_THEME -> setItemDataForSpecialTheme(view, index, dataSet.itemList[index] as CategoryItem)
                VT_SIDE_MENU_BRAND_MALL -> setItemDataForBrandMall(view, index, dataSet.itemList[index] as CategoryItem)
            }
        }
    }

    /**
     * Because the key is the entity's mallNo, all tags in one grid share one background.
     */
    private fun getTagTextBg(): Int = tagTextBgMap[dataSet.mallNo] ?: R.drawable.shape_solid_lotteon_corner_8dp

    private fun setItemDataForCategory(view: View, index: Int, item: CategoryItem) {
        val contents = ViewSideMenuCategoryItemBinding.bind(view.findViewById(R.id.rootItemContainer))
        contents.tvCategoryItem.text = item.itemText

        // The tag is shown only for 1 to 5 characters; any other tag is hidden with GONE so it
        // takes no space.
        if (!item.itemTagText.isNullOrEmpty() && (item.itemTagText?.length ?: 0) <= maxItemTagTextLength) {
            contents.tvCategoryItemTag.text = item.itemTagText
            contents.tvCategoryItemTag.setBackgroundResource(getTagTextBg())
            contents.tvCategoryItemTag.visibility = View.VISIBLE
        } else {
            contents.tvCategoryItemTag.visibility = View.GONE
        }

        // A null URL skips the load and leaves the image view as inflated.
        contents.ivCategoryItem.apply {
            setItemImage(this, item.itemImageUrl)
        }
    }

    private fun setItemDataForSpecialTheme(view: View, index: Int, item: CategoryItem) {
        val contents = ViewSideMenuSpecialThemeItemBinding.bind(view.findViewById(R.id.rootItemContainer))
        contents.tvSpecialThemeItem.text = item.itemText

        if (!item.itemTagText.isNullOrEmpty() && (item.itemTagText?.length ?: 0) <= maxItemTagTextLength) {
            contents.tvSpecialThemeItemTag.text = item.itemTagText
            contents.tvSpecialThemeItemTag.setBackgroundResource(getTagTextBg())
            contents.tvSpecialThemeItemTag.visibility = View.VISIBLE
        } else {
            contents.tvSpecialThemeItemTag.visibility = View.GONE
        }
    }

    private fun setItemDataForBrandMall(view: View, index: Int, item: CategoryItem) {
        val contents = ViewSideMenuBrandMallItemBinding.bind(view.findViewById(R.id.rootItemContainer))
        contents.tvBrandMallItem.text = item.itemText

        if (!item.itemTagText.isNullOrEmpty() && (item.itemTagText?.length ?: 0) <= maxItemTagTextLength) {
            contents.tvBrandMallItemTag.text = item.itemTagText
            contents.tvBrandMallItemTag.setBackgroundResource(getTagTextBg())
            contents.tvBrandMallItemTag.visibility = View.VISIBLE
        } else {
            contents.tvBrandMallItemTag.visibility = View.GONE
        }

        contents.ivBrandMallItem.apply {
            // The default circle behind the image shows while the load is pending.
            this.setBackgroundResource(R.drawable.drawable_module_default_image_circle)
            // Lays a faint black tint over whatever image ends up in the view.
            this.setColorFilter(Color.parseColor("#0A000000"))

            setItemCircleImage(this, item.itemImageUrl)
        }
    }

    /**
     * Does nothing for a null URL; otherwise Glide loads a center-cropped image tied to the
     * holder's context.
     */
    private fun setItemImage(imageView: ImageView, imageUrl: String?) {
        imageUrl?.let {
            GlideApp.with(itemView.context)
                .load(imageUrl)
                .centerCrop()
                .into(imageView)
        }
    }

    /**
     * Uses the default circle for both placeholder and error, and circle-crops the loaded image.
     */
    private fun setItemCircleImage(imageView: ImageView, imageUrl: String?) {
        imageUrl?.let {
            GlideApp.with(itemView.context)
                .load(imageUrl)
                .apply(RequestOptions()
                    .placeholder(R.drawable.drawable_module_default_image_circle)
                    .error(R.drawable.drawable_module_default_image_circle))
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        }
    }

    /**
     * Clicks are handled per cell through itemClickListener, so the holder-level callbacks do
     * nothing.
     */
    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    /**
     * A non-empty packageName wins and launches that app. Otherwise a non-empty linkUrl opens a
     * page, and when both are empty nothing happens.
     */
    private fun moveToDetail(viewType: String, linkUrl: String, oputTgtCd: String, packageName: String) {
        if (packageName.isNotEmpty()) {
            AppLauncher.launchApp(itemView.context, packageName)
            return
        }

        if (linkUrl.isNotEmpty()) {
            // Only brand-mall items look at oputTgtCd. Codes "02" and "03" open an external link
            // and any other code opens the in-app web view; the other view types always use the
            // web view.
            if (viewType == VT_SIDE_MENU_BRAND_MALL) {
                if (oputTgtCd == "02" || oputTgtCd == "03") {
                    Mover.move(Mover.Params(itemView.context, LandingType.OUT_LINK).apply {
                        webUrl = linkUrl
                    })
                } else {
                    Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                        webUrl = linkUrl
                    })
                }
            } else {
                Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                    webUrl = linkUrl
                })
            }
        }
    }

    /**
     * Receives the item's mallCdNo as mallNo. Nothing happens unless both mallNo and dpShop are
     * non-empty.
     */
    private fun moveToMain(mallNo: String?, dpShop: String?) {
        if (!mallNo.isNullOrEmpty() && !dpShop.isNullOrEmpty()) {
            // Sends the side-menu back event before moving home.
            navigationViewCallBack?.invoke(SideMenuEvent.SIDE_MENU_BACK)
            Mover.move(Mover.Params(itemView.context, LandingType.HOME).apply {
                this.mallNo = mallNo
                this.dshopNo = dpShop
                // These two flags ask the home landing to refresh and switch tabs instead of
                // rebuilding the screen.
                this.onlyRefreshMain = true
                this.onlyMoveTabPosition = true
            })
        }
    }

    /**
     * These strings are compared with CategoryEntity.viewType and also serve as configData keys.
     */
    companion object {
        const val VT_SIDE_MENU_CATEGORY: String = "vt_side_menu_category"
        const val VT_SIDE_MENU_SPECIAL_THEME: String = "vt_side_menu_special_theme"
        const val VT_SIDE_MENU_BRAND_MALL: String = "vt_side_menu_brand_mall"
    }
}
