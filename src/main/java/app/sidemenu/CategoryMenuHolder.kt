/*
 * Renders one side-menu section as a grid of tappable cells whose layout, column count and click
 * behaviour depend on the section keyword. bind first stores the BrandSearchState and a click
 * listener. applyConfig then clears the grid and sets the margins, column count and cell layout.
 * After that, createItems inflates the cells, padding out the last row, and createViews fills the
 * real ones. Taps go through onItemClick, which logs an analytics event and then opens a shop tab,
 * launches an app or opens a web page. dataSet, itemLayoutRes and the column count are shared
 * state that must be set in that order.
 */
package app.sidemenu

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.gridlayout.widget.GridLayout
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import transform.CircleCropTransform
import link.LinkType
import app.list.excludeFontPadding
import com.renlavel.on.ext.loadImage
import app.util2.ImageLoader
import app.list.setAccessibilityImportant
import app.ui.binding.BrandMallItemBinding
import app.ui.binding.CategoryGridBinding
import app.ui.binding.CategoryItemBinding2
import app.ui.binding.GridItemContainerBinding
import app.ui.binding.ImageModelItemBinding
import app.ui.binding.SpecialThemeItemBinding
import app.ui.binding.ThemeCategoryItemBinding
import app.util.AppLauncher
import params.ViewHolderParams
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.main.category.LotteNavigationView
import com.renlavel.on.mover.Mover

class CategoryMenuHolder(itemView: View) :
    BaseViewHolder(itemView) {
    private val binding = CategoryGridBinding.bind(itemView)
    /**
     * Badge text longer than this many characters is hidden instead of shown.
     */
    private val maxTextLength = 6
    // keyword -> (column count, item layout, item height)
    private val itemConfigs = mapOf(
        "vt_side_menu_category" to Triple(4, R.layout.view_side_menu_category_item, 90f),
        "vt_side_menu_special_theme" to Triple(2, R.layout.view_side_menu_special_theme_item, 50f),
        "vt_side_menu_brand_mall" to Triple(4, R.layout.view_side_menu_brand_mall_item, 114f),
        "vt_side_menu_theme_category" to Triple(2, R.layout.view_side_menu_theme_category_item, 140f),
        "vt_side_menu_image_model" to Triple(4, R.layout.view_side_menu_image_model_item, 115f),
        "vt_side_menu_text_group_model" to Triple(2, R.layout.view_side_menu_special_theme_item, 50f)
    )
    /**
     * Set by applyConfig and read by createItemView; it keeps its previous value when the keyword
     * has no entry in itemConfigs.
     */
    private var itemLayoutRes = 0

    /**
     * Keyed by dataSet.pageNo; any other page number falls back to the first drawable through
     * getBadgeBackground.
     */
    private val badgeBackgrounds = mapOf(
        "1" to R.drawable.shape_solid_lotteon_corner_8dp,
        "2" to R.drawable.shape_solid_ellotte_corner_8dp,
        "4" to R.drawable.shape_solid_mart_corner_8dp
    )

    fun getBadgeBackground(): Int = badgeBackgrounds[dataSet.pageNo] ?: R.drawable.shape_solid_lotteon_corner_8dp
    /**
     * Taken from the bound item's store and invoked by openShop before it navigates.
     */
    private var onBackCallback: ((LotteNavigationView.SideMenuEvent) -> Unit)? = null

    /**
     * A non-empty packageName wins: the app is launched and landingId is ignored. Otherwise
     * landingId is opened as a web view URL with the given link type.
     */
    private fun openLink(landingId: String, targetLinkType: String, packageName: String) {
        if (packageName.isNotEmpty()) {
            AppLauncher.launchApp(itemView.context, packageName)
            return
        }
        Mover.openLanding(
            Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = landingId
                this.targetLinkType = targetLinkType
            }
        )
    }

    /**
     * Does nothing unless both ids are non-empty. Otherwise it first signals the side menu to go
     * back, then opens the home landing for that mall and shop with only the main-refresh and
     * tab-move flags set.
     */
    private fun openShop(mallNo: String?, dshopNo: String?) {
        if (mallNo.isNullOrEmpty() || dshopNo.isNullOrEmpty()) {
            return
        }
        if (onBackCallback != null) {
            onBackCallback?.invoke(LotteNavigationView.SideMenuEvent.SIDE_MENU_BACK)
        }
        Mover.openLanding(
            Mover.Params(itemView.context, LinkType.HOME).apply {
                this.mallNo = mallNo
                this.dshopNo = dshopNo
                onlyRefreshMain = true
                onlyMoveTabPosition = true
            }
        )
    }

    /**
     * Logs one select-content event per tap, with ids chosen by section keyword; unlisted keywords
     * log nothing. Image model, text group, special theme and brand mall send the subtitle, while
     * both category kinds send the label plus a fixed extra string.
     */
    private fun trackClick(keyword: String, model: SideMenuLabels) {
        when(keyword) {
            "vt_side_menu_image_model" -> {
                LotteScreenFA.logEvent(itemView.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_imggroup", "ctl_menu_select" , model.subtitle.toString(), "")
            }
            "vt_side_menu_category" -> {
                LotteScreenFA.logEvent(itemView.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_dispcate", "ctl_cate_select" , model.label.toString(), "카테고리레이어")
            }
            "vt_side_menu_text_group_model" -> {
                // Only the four known group codes are logged; any other code returns from
                // trackClick without an event.
                val id = when(model.code) {
                    "search_cate_group1Nm_1" -> "ctl_txtgroup1"
                    "search_cate_group2Nm_1" -> "ctl_txtgroup2"
                    "search_cate_group3Nm_1" -> "ctl_txtgroup3"
                    "search_cate_group4Nm_1" -> "ctl_txtgroup4"
                    else -> return
                }
                LotteScreenFA.logEvent(itemView.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, id, "ctl_menu_select" , model.subtitle.toString(), "")
            }
            "vt_side_menu_theme_category" -> {
                LotteScreenFA.logEvent(itemView.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_themecate", "ctl_cate_select" , model.label.toString(), "카테고리레이어")
            }
            "vt_side_menu_special_theme" -> {
                LotteScreenFA.logEvent(itemView.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_svc", "ctl_svc_select" , model.subtitle.toString(), "")
            }
            "vt_side_menu_brand_mall" -> {
                LotteScreenFA.logEvent(itemView.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_brand", "ctl_brand_select" , model.subtitle.toString(), "")
            }
        }
    }

    private fun applyConfig(keyword: String) {
        // The grid is rebuilt on every bind, so old cells must go before new ones are added;
        // createViews relies on child indexes matching brand indexes.
        if (binding.categoryGridLayout.childCount > 0) {
            binding.categoryGridLayout.removeAllViews()
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        when (keyword) {
            "vt_side_menu_image_model" -> {
                // Converts dp to pixels with the system display density, e.g. 22 at density 2.0
                // gives 44 px on each side.
                val margin = (22 * Resources.getSystem().displayMetrics.density)
                params.setMargins(margin.toInt(), 0, margin.toInt(), 0)
            }
            "vt_side_menu_theme_category", "vt_side_menu_text_group_model" -> {
                val margin = (8 * Resources.getSystem().displayMetrics.density)
                params.setMargins(margin.toInt(), 0, margin.toInt(), 0)
            }
        }
        binding.container.layoutParams = params

        // Unknown keywords leave the previous column count and cell layout in place.
        itemConfigs[keyword]?.apply {
            binding.categoryGridLayout.columnCount = first
            itemLayoutRes = second
        }
    }

    private fun bindItems(keyword: String) {
        createItems(keyword)
        createViews(keyword)
    }

    private fun createItems(keyword: String) {
        // Pads the cell count up to a multiple of the column count so the last row is full: 5
        // brands in 4 columns gives 5 % 4 = 1, so n = 3 and 8 cells are created.
        val n = if (dataSet.brands.size % binding.categoryGridLayout.columnCount == 0) 0
                else binding.categoryGridLayout.columnCount - (dataSet.brands.size % binding.categoryGridLayout.columnCount)
        for (i in 0 until ( dataSet.brands.size + n) ) {
            val itemBinding = GridItemContainerBinding.bind(createItemView())
            // Placeholder cells get this listener too; onItemClick ignores positions past the end
            // of the brand list.
            itemBinding.contentRoot.setOnClickListener { itemClickListener?.onItemClick(i) }
            binding.categoryGridLayout.addView(itemBinding.root)
            if(i >= dataSet.brands.size) {      // Placeholder cells that fill up the last row
                itemBinding.root.setAccessibilityImportant(false)
            }
        }

        // Runs after every cell exists, so placeholders get the same background as real items.
        applyItemBackgrounds(keyword)
    }

    init {
        // Aligns children by their view bounds rather than by their margins.
        binding.categoryGridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS)
    }

    /**
     * Wraps one cell of itemLayoutRes in a container; applyConfig must set itemLayoutRes before
     * this is called.
     */
    fun createItemView(): View {
        val itemContainer =
            GridItemContainerBinding.inflate(LayoutInflater.from(itemView.context), null, false)
        LayoutInflater.from(itemView.context)
            .inflate(itemLayoutRes, itemContainer.root)
        // Weight 1 in both specs, together with width 0, lets GridLayout share each row's width
        // equally across the columns.
        val layoutParams = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        layoutParams.width = 0
        layoutParams.height = GridLayout.LayoutParams.WRAP_CONTENT
        itemContainer.contentRoot.layoutParams = layoutParams
        return itemContainer.root
    }

    private lateinit var dataSet: BrandSearchState
    private var itemClickListener: ItemClickListener? = null

    /**
     * Fills only the first dataSet.brands.size children and leaves placeholders empty; special
     * theme and text group share one binder.
     */
    private fun createViews(keyword: String) {
        for (index in 0 until dataSet.brands.size) {
            val view = binding.categoryGridLayout.getChildAt(index)
            view.let {
                when (keyword) {
                    "vt_side_menu_brand_mall" -> bindBrandMallItem(it, dataSet.brands[index])
                    "vt_side_menu_special_theme", "vt_side_menu_text_group_model" -> bindSpecialThemeItem(it, dataSet.brands[index])
                    "vt_side_menu_theme_category" -> bindThemeCategoryItem(it, dataSet.brands[index])
                    "vt_side_menu_category" -> bindCategoryItem(it, dataSet.brands[index])
                    "vt_side_menu_image_model" -> bindImageModelItem(it, dataSet.brands[index])
                }
            }
        }
    }

    private  fun bindBrandMallItem(itemView: View,themeItem: SideMenuLabels){
        val itemViewBinding = BrandMallItemBinding.bind(itemView.findViewById(R.id.rootItemContainer))
        itemViewBinding.brandMallItemTitle.apply {
            text = themeItem.subtitle
            excludeFontPadding()
        }
        // iconUrl is shown as badge text, not loaded as an image. The badge appears only for 1 to
        // maxTextLength characters, so a 7-character value hides it.
        if(themeItem.iconUrl != null && themeItem.iconUrl!!.isNotEmpty() && themeItem.iconUrl!!.length <= maxTextLength) {
            itemViewBinding.brandMallItemTag.apply {
                text = themeItem.iconUrl
                setBackgroundResource(getBadgeBackground())
                visibility = View.VISIBLE
            }
        }else{
            itemViewBinding.brandMallItemTag.visibility = View.GONE
        }
        // The circular default background and a color filter are set before the title URL is
        // loaded into the image.
        itemViewBinding.brandMallItemImage.setBackgroundResource(R.drawable.drawable_module_default_image_circle)
        itemViewBinding.brandMallItemImage.setColorFilter(Color.parseColor("#0A000000"))
        bindCircleImage(itemViewBinding.brandMallItemImage, themeItem.title)

    }
    private  fun bindCategoryItem(itemView: View,themeItem: SideMenuLabels){
        val itemViewBinding = CategoryItemBinding2.bind(itemView.findViewById(R.id.rootItemContainer))
        itemViewBinding.categoryItemText.apply {
            text = themeItem.subtitle
            excludeFontPadding()
        }
        if(themeItem.iconUrl != null && themeItem.iconUrl!!.isNotEmpty() && themeItem.iconUrl!!.length <= maxTextLength) {
            itemViewBinding.categoryItemTagText.apply {
                text = themeItem.iconUrl
                setBackgroundResource(getBadgeBackground())
                visibility = View.VISIBLE
            }
        }else{
            itemViewBinding.categoryItemTagText.visibility = View.GONE
        }

        // title is used as the image URL; when it is null nothing is loaded and the layout's own
        // image stays.
        bindImage(itemViewBinding.categoryItemImage, themeItem.title)
    }

    private  fun bindImageModelItem(itemView: View,themeItem: SideMenuLabels){
        val itemViewBinding = ImageModelItemBinding.bind(itemView.findViewById(R.id.rootItemContainer))
        itemViewBinding.apply {
            title.apply {
                text = themeItem.subtitle
                excludeFontPadding()
            }
            bindImage(image, themeItem.title)
        }

    }

    private  fun bindSpecialThemeItem(itemView: View,themeItem: SideMenuLabels){
        val itemViewBinding = SpecialThemeItemBinding.bind(itemView.findViewById(R.id.rootItemContainer))
        itemViewBinding.itemText.apply {
            text = themeItem.subtitle
            excludeFontPadding()
        }

        if(themeItem.iconUrl != null && themeItem.iconUrl!!.isNotEmpty() && themeItem.iconUrl!!.length <= maxTextLength) {
            itemViewBinding.itemTagText.apply {
                text = themeItem.iconUrl
                setBackgroundResource(getBadgeBackground())
                visibility = View.VISIBLE
            }
        } else{
            itemViewBinding.itemTagText.visibility = View.GONE
        }
    }

    private  fun bindThemeCategoryItem(itemView: View,themeItem: SideMenuLabels){
        val itemViewBinding = ThemeCategoryItemBinding.bind(itemView.findViewById(R.id.rootItemContainer))
        itemViewBinding.themeCategoryText.apply {
            text = themeItem.subtitle
            excludeFontPadding()
        }
        bindImage(itemViewBinding.themeCategoryIcon, themeItem.title)
    }

    /**
     * Circle-crops the image and shows the default circle while loading and on error; a null url
     * loads nothing.
     */
    private fun bindCircleImage(view: ImageView, url: String?) {
        if (url != null) {
            ImageLoader.loadImage(
                view,
                url,
                placeholder = R.drawable.drawable_module_default_image_circle,
                error = R.drawable.drawable_module_default_image_circle,
                transformations = listOf(CircleCropTransform())
            )
        }
    }

    private fun bindImage(view: ImageView, url: String?) {
        if (url != null) {
            view.loadImage(url)
        }
    }


    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Only the special theme section gets the bordered background; every other keyword, including
     * text group, gets the borderless one.
     */
    private fun applyItemBackgrounds(keyword: String){
        val resId = if(keyword == "vt_side_menu_special_theme") R.drawable.bg_grid_item
                    else R.drawable.bg_grid_item_no_border
        for (index in 0 until binding.categoryGridLayout.childCount){
            GridItemContainerBinding.bind(binding.categoryGridLayout.getChildAt(index)).contentRoot.setBackgroundResource(resId)
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any other item type returns false and leaves the holder unchanged.
        if (item !is BrandSearchState) return false
        dataSet = item
        // Reads dataSet at tap time, so it uses the most recently bound state. Image model items
        // with a target open a shop tab, passing badge as mall number and target as shop number.
        // Everything else goes through openLink with description as URL, extra as link type and
        // tag as package name.
        itemClickListener = object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (position < dataSet.brands.size) {
                    val itemData = dataSet.brands[position]
                    trackClick(dataSet.keyword, itemData)
                    val keyword = dataSet.keyword
                    if(keyword == "vt_side_menu_image_model" && !itemData.target.isNullOrEmpty()){
                        openShop(itemData.badge, itemData.target)
                    }else{
                        openLink(itemData.description, itemData.extra.orEmpty(), itemData.tag)
                    }
                }
            }
        }
        this.onBackCallback = item.store
        // applyConfig must run before bindItems, because createItems reads the column count and
        // cell layout it sets.
        applyConfig(item.keyword)
        bindItems(item.keyword)
        return true
    }

    /**
     * Inflates the section container layout without attaching it to parent and wraps it in a new
     * holder.
     */
    class CategoryMenuFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_side_menu_category_menu, parent, false)
            return CategoryMenuHolder(view)
        }
    }

    companion object
}
