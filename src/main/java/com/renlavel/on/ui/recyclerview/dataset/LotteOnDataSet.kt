package com.renlavel.on.ui.recyclerview.dataset

import com.renlavel.on.retrofit.converter.entity.DSearch04ProductItem
import com.renlavel.on.retrofit.converter.entity.DSearch04ProductItemEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PdListEntity
import com.renlavel.on.retrofit.model.ProductEntity
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewItemEntity

/**
 * Turns server module data into list rows, one BaseItem per row, tagged with the ordinal of its
 * ViewTypes holder. Most adders skip a null item.
 */
class LotteOnDataSet: MasterDataSet(),
    IFConvertProductViewItem {

    var stickyModuleInfo: ModuleInfo<ModuleItemInfo>? = null

    var isInvisibleSticky: Boolean = false

    fun addTitleView(item: ModuleInfo<ModuleItemInfo>?){
        // Needs a non-empty viewType, a non-empty items list and a non-null first item.
        if (item?.viewType.isNullOrEmpty()) return
        if (item?.items.isNullOrEmpty()) return
        if (item?.items?.getOrNull(0) != null) {
            addMasterItem(BaseItem(item, ViewTypes.Type.TITLE_VIEW_HOLDER.ordinal))
        }
    }

    fun addThemeImageFourTypeView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.THEME_IMAGE_FOUR_HOLDER.ordinal))
    }

    fun addTimelineThemeTypeView(item: ModuleInfo<ModuleItemInfo>?) {
        // There is no null check here, so a null item is still added as a row.
        addMasterItem(BaseItem(item, ViewTypes.Type.TIMELINE_THEME_VIEW_HOLDER.ordinal))
    }

    fun addMyInfoLoginView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.MY_INFO_LOGIN_VIEW_HOLDER.ordinal))
    }

    fun addMyInfoNonLoginView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.MY_INFO_NON_LOGIN_VIEW_HOLDER.ordinal))
    }

    fun addKeywordView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.KEYWORD_VIEW_HOLDER.ordinal))
    }

    fun addPopularKeywordView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.POPULAR_KEYWORD_VIEW_HOLDER.ordinal))
    }

    fun addBrandStoreDibsView(item: ModuleInfo<ModuleItemInfo>?) {
        // There is no null check here, so a null item is still added as a row.
        addMasterItem(BaseItem(item, ViewTypes.Type.BRAND_STORE_DIBS_VIEW_HOLDER.ordinal))
    }

    fun addProductOneView(
        moduleId: String,
        item: ModuleInfo<ModuleItemInfo>?,
        isAdult: Boolean,
        chrgMbShopYn: String?
    ) {
        // First pass counts the groups that have products, so each slot can be shown as position
        // out of total. Example: groups with 2, 0 and 1 products give slotMax 2, then slots 1/2
        // and 2/2.
        var slotMax = 0
        (item as? ProductEntity)?.items?.forEach {
            // A null pd and an empty pd are both skipped, here and in the second pass, so slot
            // numbers never have gaps.
            if (it.pd?.isEmpty() == false) slotMax++
        }

        var slot = 0
        (item as? ProductEntity)?.items?.forEach {
            if (it.pd?.isEmpty() == false) {
                slot++
                it.pd?.forEach { pd ->
                    pd.slot = Slot(slot, slotMax)
                }

                // Each non-empty group becomes its own row holding a one-item entity.
                val tempEntity = ProductEntity().apply {
                    // For any other moduleId, viewType keeps the ProductEntity default.
                    when(moduleId) {
                        "product_01" -> viewType = "product_01"
                        "product_28" -> viewType = "product_28"
                        "product_02" -> viewType = "product_02"
                        "product_03" -> viewType = "product_03"
                    }
                    this.isAdult = isAdult
                    this.chrgMbShopYn = chrgMbShopYn
                    this.items = listOf(it)
                    this.moduleId = moduleId
                    this.cartBtnEpsrYn = (item as? ProductEntity)?.cartBtnEpsrYn
                    this.areaId = item?.areaId
                }
                addMasterItem(BaseItem(tempEntity, ViewTypes.Type.PRODUCT_ONE_RENEW_VIEW_HOLDER.ordinal))
            }
        }
    }

    fun addProductSevenView(
        item: ModuleInfo<ModuleItemInfo>?,
        isAdult: Boolean,
        viewType: String
    ) {
        (item as? ProductEntity)?.items?.forEach {
            // No slot is set here, unlike addProductOneView. Groups with a null or empty pd add no
            // row.
            if (it.pd?.isEmpty() == false) {
                val tempProductEntity = ProductEntity().apply {
                    this.isAdult = isAdult
                    this.items = listOf(it)
                    this.viewType = viewType
                    this.moduleId = item?.moduleId
                    this.cartBtnEpsrYn = (item as? ProductEntity)?.cartBtnEpsrYn
                }
                addMasterItem(BaseItem(tempProductEntity, ViewTypes.Type.PRODUCT_ONE_RENEW_VIEW_HOLDER.ordinal))
            }
        }

    }

    fun addProductOneViewForSticky(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_ONE_RENEW_FOR_STICKY_VIEW_HOLDER.ordinal))
    }

    fun addProductSellStoreMyFeedView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_SELL_STORE_MYFEED_VIEW_HOLDER.ordinal))
    }

    fun addProductBestCategoryListViewRenew(
        item: ModuleInfo<ModuleItemInfo>?,
        isAdult: Boolean,
        isFoldable: Boolean = false,
        foldedCnt: Int = 0
    ) {
        var viewItems = listOf<DSearch04ProductItem>()
        (item as? DSearch04ProductItemEntity)?.items?.let {
            // The insert position is read once, before the loop, and every row is added at that
            // same index.
            val masterIndex = this.getMasterIndex()
            // products are grouped two per row; the last row may hold a single product
            it.forEachIndexed { index, dSearchProductItem ->
                viewItems = viewItems.plus(dSearchProductItem)
                // Closes a row after every second product and after the last one. Example: 5
                // products close rows at indices 1, 3 and 4, giving [0,1], [2,3], [4].
                if ((index + 1) % 2 == 0 || (it.size - 1) == index) {
                    val productEntity = DSearch04ProductItemEntity().apply {
                        this.isAdult = isAdult
                        this.moduleId = item.moduleId
                        this.mallNo = item.mallNo
                        this.items = viewItems
                        this.cartBtnEpsrYn = item.cartBtnEpsrYn
                    }
                    val makeItem = convertDSearch04ProductItemEntityToProductViewItemList(productEntity)
                    // Folding tests the index of the row's last product, not a row count. Example:
                    // with foldedCnt 4, the rows ending at 1 and 3 pass false and the row ending
                    // at 4 passes true.
                    if(isFoldable){
                        val masterItem = BaseItem(
                            ProductViewItemEntity(makeItem?.asList()),
                            ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal,
                            index >= foldedCnt
                        )
                        addMasterItem(
                            masterIndex, masterItem,index >= foldedCnt
                        )
                    }else{
                        val masterItem = BaseItem(
                            ProductViewItemEntity(makeItem?.asList()),
                            ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                        )
                        addMasterItem(
                            masterIndex, masterItem
                        )
                    }
                    // Reset so the next row starts empty.
                    viewItems = listOf()
                }
            }
        }

    }

    fun addProductBestTenListView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_BEST_TEN_LIST_VIEW_HOLDER.ordinal))
    }

    fun addProductBestGoodsListView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_BEST_GOODS_LIST_VIEW_HOLDER.ordinal))
    }

    fun addProducBestSalesGoodsListView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_BEST_SALES_GOODS_LIST_VIEW_HOLDER.ordinal))
    }

    fun addThemeProductSixView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?) {
        // Needs at least 5 products in the first item. A null item or a shorter list adds nothing.
        if ((item?.items?.getOrNull(0)?.pd?.size ?: 0) < 5) return
        // The flags are written onto each product before the row is added.
        item?.items?.getOrNull(0)?.pd?.forEach {
            it.isAdult = isAdult
            it.chrgMbShopYn = chrgMbShopYn
        }
        addMasterItem(BaseItem(item, ViewTypes.Type.THEME_PRODUCT_SIX_HOLDER.ordinal))
    }

    fun addProductSwipeTenListView(
        item: ModuleInfo<ModuleItemInfo>?,
        isAdult: Boolean,
        chrgMbShopYn: String?
    ) {
        // Items that are not a PdListEntity are dropped.
        val pdListEntity = item as? PdListEntity ?: return
        pdListEntity.pdList?.forEach {
            it.isAdult = isAdult
            it.chrgMbShopYn = chrgMbShopYn
        }
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER.ordinal))
    }

    fun addProductSwipeTenListUpdateView(
        masterIndex: Int,
        item: ModuleInfo<ModuleItemInfo>?,
        adult: Boolean,
        chrgMbShopYn: String?
    ) {
        val pdListEntity = item as? PdListEntity ?: return
        pdListEntity.pdList?.forEach {
            it.isAdult = adult
            it.chrgMbShopYn = chrgMbShopYn
        }
        // Inserts at the given index instead of appending, so an existing position can be filled
        // again.
        addMasterItem(masterIndex, BaseItem(item, ViewTypes.Type.PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER.ordinal))
    }

    fun addAdFourProductThreeView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?) {
        val pdListEntity = item as? PdListEntity ?: return
        pdListEntity.pdList?.forEach {
            it.isAdult = isAdult
            it.chrgMbShopYn = chrgMbShopYn
        }
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_ADFOUR_THREE_VIEW_HOLDER.ordinal))
    }

    fun addTitleLottePlusView(item: ModuleInfo<ModuleItemInfo>?) {
        if (item?.viewType.isNullOrEmpty()) return
        // getOrNull also covers a null or empty items list.
        if (item?.items?.getOrNull(0) != null) {
            addMasterItem(BaseItem(item, ViewTypes.Type.TITLE_LOTTE_PLUS_VIEW_HOLDER.ordinal))
        }
    }

    fun addStoreInfoCase1View(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.STORE_INFO_CASE_1_VIEW_HOLDER.ordinal))
    }

    fun addStoreInfoCase2View(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.STORE_INFO_CASE_2_VIEW_HOLDER.ordinal))
    }

    fun addStoreInfoCase4View(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.STORE_INFO_CASE_4_VIEW_HOLDER.ordinal))
    }

    fun addAffiliateLauncherView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.AFFILIATE_LAUNCHER_VIEW_HOLDER.ordinal))
    }

    fun addO4OStoreRecommendProductListView(item: ModuleInfo<ModuleItemInfo>?){
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.STORE_RECOMMEND_PRODUCT_LIST_VIEW_HOLDER.ordinal))
    }
}
