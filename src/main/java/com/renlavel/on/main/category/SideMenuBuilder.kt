/*
 * Builds the side menu as an ordered list of BaseItem rows, appended to the inherited items list.
 * Each row pairs a state or entity object with a ViewHolderType ordinal that selects its row type.
 * Rows appear in the order the add methods are called, so the caller's call sequence sets the menu
 * layout. List sections map server models into SideMenuLabels, drop unusable entries, and pass the
 * result to addGridRows, which cuts it into rows through addGridRow. The WithExpand methods show
 * only the first 10 themes or 12 brands plus an expand/fold row, and addSpecialThemes and
 * addBrandMall add the entries after those limits.
 */
package com.renlavel.on.main.category

import app.injection.BaseItem
import app.injection.ItemListHolder
import injection.ViewHolderType
import app.sidemenu.BrandSearchState
import app.sidemenu.SideMenuFooterItem
import app.sidemenu.SideMenuLabels
import app.sidemenu.SideMenuState
import util.unbox
import com.renlavel.R
import com.renlavel.on.main.category.holder.ExpandFoldEntity
import com.renlavel.on.main.category.holder.SimpleBannerEntity
import com.renlavel.on.main.category.holder.SubHeaderEntity
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity

class SideMenuBuilder : ItemListHolder() {

    /**
     * The login flag and header are stored on a SideMenuState; a null header is stored as given.
     */
    fun addMemberInfo(isLoggedIn: Boolean, clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?, header: SideMenuModel.Header?) {
        items.add(
            BaseItem(SideMenuState(clickListener).apply {
                this.isLoggedIn = isLoggedIn
                this.header = header
            }, ViewHolderType.SIDE_MENU_MEMBER_INFO_HOLDER.ordinal)
        )
    }

    /**
     * With no arguments this adds a 12-high spacer in R.color.white1.
     */
    fun addMargin(height: Int = 12, color: Int = R.color.white1) {
        items.add(BaseItem(MarginEntity(height, color), ViewHolderType.MARGIN_VIEW_HOLDER.ordinal))
    }

    fun addPromotionBanner(data: SideMenuModel.BannerModelList) {
        items.add(BaseItem(data, ViewHolderType.SIDE_MENU_PROMOTION_BANNER.ordinal))
    }

    fun addSimpleBanner() {
        items.add(BaseItem(SimpleBannerEntity("com.lottemart.toysrus", "tylotte"), ViewHolderType.SIDE_MENU_SIMPLE_BANNER.ordinal))
    }

    private fun addGridRow(
        keyword: String,
        selectedIndexStart: Int,
        selectedIndexEnd: Int,
        dataList: List<SideMenuLabels>,
        pageNo: String?,
        clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?
    ) {
        // A one-element list always yields that element, whatever the indices. Otherwise the
        // inclusive range start..end is taken. For example, with 6 labels, start 4 and end 7 yield
        // labels 4 and 5.
        val selectedList = mutableListOf<SideMenuLabels>().also { labels ->
            if (dataList.size == 1) {
                labels.add(dataList[0])
            } else {
                for (i in selectedIndexStart..selectedIndexEnd) {
                    // The range can run past the list on the last row, so indices beyond the end
                    // are skipped.
                    if (i < dataList.size)
                        labels.add(dataList[i])
                }
            }
        }
        // Each call adds exactly one grid row. The row carries the section keyword, the labels
        // sliced for that row, and the pageNo.
        items.add(
            BaseItem(
                BrandSearchState(clickListener).apply {
                    this.keyword = keyword
                    brands = selectedList
                    this.pageNo = pageNo
                },
                ViewHolderType.SIDE_MENU_GRID_VIEW_HOLDER.ordinal
            )
        )
    }

    // Splits the items into grid rows of 2 columns (theme lists) or 4 columns (everything else)
    private fun addGridRows(keyword: String, dataList: List<SideMenuLabels>, pageNo: String?, clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?) {
        // The two theme keywords get 2 columns per row; every other keyword gets 4.
        val columnVolume = if (keyword in listOf("vt_side_menu_special_theme", "vt_side_menu_theme_category")) 2 else 4
        // This is ceiling division. With 4 columns, 9 labels give 2 remainder 1, so 3 rows; 8
        // labels give exactly 2 rows. An empty list gives 0 rows and adds nothing.
        val rows = if (dataList.size % columnVolume > 0)
            dataList.size / columnVolume + 1
        else
            dataList.size / columnVolume
        var startIndex = 0
        var endIndex = columnVolume - 1
        repeat(rows) {
            addGridRow(keyword, startIndex, endIndex, dataList, pageNo, clickListener)
            startIndex += columnVolume
            endIndex += columnVolume
            // This clamps the last row's end index. With 9 labels and 4 columns, the third row
            // starts at 8 with end 11, which is clamped to 8, so that row holds only label 8.
            if (endIndex >= dataList.size) endIndex = dataList.size - 1
        }
    }

    fun addCategories(data: List<SideMenuModel.CategoryModel>, pageNo: String?, clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?) {
        // Categories with a null or empty displayCategoryName are dropped, so the grid can have
        // fewer cells than the input list.
        val dataList = data.mapNotNull {
            if (!it.displayCategoryName.isNullOrEmpty()) SideMenuLabels().apply {
                subtitle = it.displayCategoryName.orEmpty()
                title = it.iconImgUrl.orEmpty()
                iconUrl = it.marketingText
                label = it.displayCategoryId.orEmpty()
                description = it.link.orEmpty()
                badge = it.mallCdNo
                target = it.ellotteDshopAppNo
            } else null
        }
        // If no category survives the filter, no rows are added at all.
        if (dataList.isNotEmpty())
            addGridRows("vt_side_menu_category", dataList, pageNo, clickListener)
    }

    fun addImages(data: SideMenuModel.ImageModel, pageNo: String?, clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?) {
        // A null items list becomes an empty list. No entries are filtered here, so items with
        // empty text still get a cell.
        val dataList = data.items?.map {
            SideMenuLabels().apply {
                subtitle = it.text.orEmpty()
                title = it.imageSrc.orEmpty()
                description = it.link.orEmpty()
                target = it.dShopNo
                // The pageNo is copied into every label's badge, as well as being passed to the
                // row.
                badge = pageNo
            }
        }.orEmpty()
        if (dataList.isNotEmpty())
            addGridRows("vt_side_menu_image_model", dataList, pageNo, clickListener)
    }

    fun addTextGroup(
        data: SideMenuModel.TextGroupModel,
        pageNo: String?,
        clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?,
        updateItemCallBack: (LotteNavigationView.UpdateItemType, Int, Boolean) -> Unit
    ) {
        // Every item is kept. The code field comes from the group's dcornId, so all rows in one
        // group share the same value.
        val dataList = data.items?.map {
            SideMenuLabels().apply {
                subtitle = it.text.orEmpty()
                description = it.link.orEmpty()
                iconUrl = it.flag.orEmpty()
                code = data.dcornId ?: ""
                tag = it.andPkgNm ?: ""
                extra = it.oputTgtCd.orEmpty()
            }
        }.orEmpty()
        if (dataList.isNotEmpty())
            addGridRows("vt_side_menu_text_group_model", dataList, pageNo, clickListener)
    }

    fun addThemeCategories(themeCategories: List<SideMenuModel.ThemeCateModel.Item>?, pageNo: String?, clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?) {
        themeCategories?.let {
            // Themes with a null or empty text are dropped; a null themeCategories list adds
            // nothing.
            val dataList = it.mapNotNull { item ->
                if (!item.text.isNullOrEmpty()) SideMenuLabels().apply {
                    title = item.imageSrc.orEmpty()
                    extra = item.oputTgCd.orEmpty()
                    subtitle = item.text.orEmpty()
                    description = item.link.orEmpty()
                    label = item.id.orEmpty()
                } else null
            }
            if (dataList.isNotEmpty())
                addGridRows("vt_side_menu_theme_category", dataList, pageNo, clickListener)
        }
    }

    fun addSpecialThemesWithExpand(
        data: SideMenuModel.ThemeModel,
        pageNo: String?,
        clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?,
        updateItemCallBack: (LotteNavigationView.UpdateItemType, Int, Boolean) -> Unit
    ) {
        // Only the first 10 raw items are considered, and then those with empty text are removed.
        // As a result, fewer than 10 cells may show even when more items exist.
        data.items?.take(10)?.let { items ->
            val mainDataList = items.mapNotNull { item ->
                if (!item.text.isNullOrEmpty()) item.toThemeItemEntity() else null
            }
            if (mainDataList.isNotEmpty())
                addGridRows("vt_side_menu_special_theme", mainDataList, pageNo, clickListener)
            // The fold row is decided by the raw item count, before text filtering. With 14 items,
            // the first 10 go in the grid and a fold row follows; addSpecialThemes covers the
            // other 4.
            if (data.items.size > 10) {
                addExpandFold(LotteNavigationView.UpdateItemType.THEME_ITEM, updateItemCallBack)
            }
        }
    }

    fun addBrandMallWithExpand(
        brandItems: List<SideMenuModel.BrandModel.Item>?,
        pageNo: String?,
        clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?,
        updateItemCallBack: (LotteNavigationView.UpdateItemType, Int, Boolean) -> Unit,
        itemViewType: LotteNavigationView.UpdateItemType
    ) {
        // This mirrors the theme version with a limit of 12, and the fold row uses the
        // caller-supplied itemViewType.
        brandItems?.take(12)?.let { items ->
            val mainDataList = items.mapNotNull { item ->
                if (!item.text.isNullOrEmpty()) item.toBrandItemEntity() else null
            }
            if (mainDataList.isNotEmpty())
                addGridRows("vt_side_menu_brand_mall", mainDataList, pageNo, clickListener)
            // The fold row appears only when more than 12 raw brand items exist, counted before
            // items with empty text are dropped.
            if (brandItems.size > 12) {
                addExpandFold(itemViewType, updateItemCallBack)
            }
        }
    }

    /**
     * The footer holds the visibility flag and both listeners. The no-argument clickListener is
     * stored as the tracker, and itemClickListener is passed to the constructor.
     */
    fun addCustomerCenter(centerAvailable: Boolean, clickListener: (() -> Unit)?, itemClickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?, customerCenter: SideMenuModel.Footer.CustomerCenter?, chatbot: SideMenuModel.Footer.Chatbot?) {
        items.add(
            BaseItem(SideMenuFooterItem(itemClickListener).apply {
                this.visible = centerAvailable
                this.tracker = clickListener
                this.customerCenter = customerCenter
                this.chatbot = chatbot
            }, ViewHolderType.SIDE_MENU_CUSTOMER_CENTER_HOLDER.ordinal)
        )
    }

    // Adds the special themes that come after the first 10
    fun addSpecialThemes(specialThemes: SideMenuModel.ThemeModel?, pageNo: String?, clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?) {
        // Only lists longer than 10 go on. drop(10) skips exactly the items that
        // addSpecialThemesWithExpand already placed, so both methods must use the same limit.
        if (specialThemes?.items?.size.unbox() > 10) {
            specialThemes?.items?.let { items ->
                items.drop(10)?.let { list ->
                    val mainDataList = list.mapNotNull { item ->
                        if (!item.text.isNullOrEmpty()) item.toThemeItemEntity() else null
                    }
                    if (mainDataList.isNotEmpty())
                        addGridRows("vt_side_menu_special_theme", mainDataList, pageNo, clickListener)
                }
            }
        }
    }

    /**
     * The fold entity keeps the item type and callback, which the expand/fold holder receives with
     * it.
     */
    private fun addExpandFold(itemType: LotteNavigationView.UpdateItemType, updateItemCallBack: (LotteNavigationView.UpdateItemType, Int, Boolean) -> Unit) {
        items.add(BaseItem(ExpandFoldEntity(itemType, updateItemCallBack), ViewHolderType.SIDE_MENU_EXPAND_FOLD_HOLDER.ordinal))
    }

    // Adds the brand items that come after the first 12
    fun addBrandMall(brandItems: List<SideMenuModel.BrandModel.Item>?, pageNo: String?, clickListener: ((LotteNavigationView.SideMenuEvent) -> Unit)?) {
        // This continues past the 12 items that addBrandMallWithExpand shows. The two methods must
        // keep this limit in step.
        if (brandItems?.size.unbox() > 12) {
            brandItems?.let { items ->
                items.drop(12)?.let { itemsList ->
                    val mainDataList = itemsList.mapNotNull { item ->
                        if (!item.text.isNullOrEmpty()) item.toBrandItemEntity() else null
                    }
                    if (mainDataList.isNotEmpty())
                        addGridRows("vt_side_menu_brand_mall", mainDataList, pageNo, clickListener)
                }
            }
        }
    }

    /**
     * By default the sub header is not expandable and has no button.
     */
    fun addSubHeader(headerTitle: String, expandable: Boolean = false, button: SubHeaderEntity.SubHeaderButton? = null) {
        items.add(BaseItem(SubHeaderEntity(headerTitle, expandable, button), ViewHolderType.SIDE_MENU_SUB_HEADER.ordinal))
    }

    /**
     * Theme items get no title, so their cells carry no image URL, unlike brand items.
     */
    fun SideMenuModel.ThemeModel.Item.toThemeItemEntity() = SideMenuLabels().apply {
        subtitle = text.orEmpty()
        description = link.orEmpty()
        iconUrl = flag.orEmpty()
        extra = oputTgtCd.orEmpty()
    }

    /**
     * Brand items put imageSrc in title and the package name in tag. Any null field becomes an
     * empty string.
     */
    fun SideMenuModel.BrandModel.Item.toBrandItemEntity() = SideMenuLabels().apply {
        title = imageSrc.orEmpty()
        extra = oputTgtCd.orEmpty()
        subtitle = text.orEmpty()
        description = link.orEmpty()
        iconUrl = flag.orEmpty()
        tag = andPkgNm.orEmpty()
    }
}
