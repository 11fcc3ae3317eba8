/*
 * Turns a promotion module into page list items: a sticky sub tab with one tab per display set
 * that has products, then one content section per set. Each section holds an optional image
 * banner, at most four products, an empty view holder item and, when there are more products, a
 * more button that folds or unfolds the rest. The sub tab's TabController is the shared state.
 * createBaseItemList builds it first and then fills in each tab's start index and item count while
 * laying out the content. The more button handler and the list update observer then keep those
 * page indices in step as the list grows, shrinks or moves.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.sticky.ModuleType
import app.sticky.StickyHolderEntity
import app.sticky.StickyTabData
import app.sticky.TabController
import com.renlavel.R
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import com.renlavel.on.ui.recyclerview.viewholder.PromotionImageBannerEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Promotion15ModuleConverter(
    moduleConvertParams: ModuleConvertParams
) : BaseModuleConverter(moduleConvertParams) {
    /**
     * Absolute index of this module's first item in the page list; it starts from the convert
     * params and observeEvent moves it when items ahead of the module are inserted or removed.
     */
    private var currentModuleStartIndex: Int
    /**
     * Set by addSubTabView and read later to record tab ranges; it stays null unless
     * createBaseItemList finds at least one set with products.
     */
    private var currentSubTabEntity: TabController? = null

    init {
        currentModuleStartIndex = moduleConvertParams.moduleStartIndex
    }

    private fun addSubTabView(
        baseItemList: MutableList<BaseItem>,
        dpSetList: List<DpSet>
    ) {
        // Create TabController
        val tabList = dpSetList.mapIndexed { index, dpSet ->
            val tabName = dpSet.compositeData?.txt?.firstOrNull()?.txtCnts ?: ""
            // Only the first tab starts selected, and a set without text gets an empty tab name.
            val isSelected = index == 0
            StickyTabData(
                tabName = tabName,
                isSelected = isSelected,
                moduleContentAnalysisJsonData = dpSet.compositeData?.txt?.firstOrNull()?.moduleContentAnalysisJsonData
            )
        }
        val subTabEntity = TabController(
            tabList = tabList,
            moduleType = ModuleType.PRODUCT_TAB_MIX_STICKY_VIEW
        ).apply {
            shouldCheckTabSelectionFromScrolling = true
        }.also {
            setCommonHolderEntityField(it)
        }
        // Add subTab View
        addMarginView(baseItemList, 8)
        baseItemList.add(BaseItem(data = subTabEntity, viewHolderType = ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER.ordinal))
        addMarginView(baseItemList, 8)

        currentSubTabEntity = subTabEntity
        moduleConvertParams.subTabListener?.attachModule(subTabEntity)
    }

    private fun addContentView(
        baseItemList: MutableList<BaseItem>,
        dpSetList: List<DpSet>
    ) {
        // Running page index of the next tab's first item. Example: a module start of 10 gives 13
        // for the first tab; a set with a banner and six products yields a banner, four products,
        // an empty item and a more button, so that tab covers 13..19 and the next tab starts at
        // 20.
        var tempIndex = currentModuleStartIndex + 3

        dpSetList.forEachIndexed { dpSetIndex, dpSet ->
            val compositeData = dpSet.compositeData ?: return@forEachIndexed

            // Counts only the items placed in the page list now, so held-back products are left
            // out of the tab's item count.
            var baseItemListSize = 0
            if(compositeData.img.isNullOrEmpty().not()) {
                baseItemList.add(
                    BaseItem(
                        data = PromotionImageBannerEntity(compositeData).also {
                            setCommonHolderEntityField(it)
                        },
                        viewHolderType = ViewHolderType.PROMOTION15_IMAGE_BANNER_VIEW_HOLDER.ordinal
                    )
                )
                baseItemListSize++
            }
            val productList = compositeData.plan?.firstOrNull()?.planPdList?.dataList ?: emptyList()
            val moreProductBaseItemList = mutableListOf<BaseItem>()
            productList.forEachIndexed { index, product ->
                val baseItem = BaseItem(
                    data = ProductEntity(
                        moduleConvertParams.module,
                        productItem = product.apply { setCommonHolderEntityField(this) }
                    ).apply {
                        setCommonHolderEntityField(this)
                        moduleItemSize = productList.size
                    },
                    viewHolderType = ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                    size = 3,
                    sideMargin = 16,
                    middleMargin = 16
                )
                // Products past the fourth are kept aside and shown only when the more button
                // unfolds them.
                if (index < 4) {
                    baseItemList.add(baseItem)
                    baseItemListSize++
                }
                else moreProductBaseItemList.add(baseItem)
            }

            // Every section ends with an empty view holder entry, even when the set has no image.
            baseItemList.add(
                BaseItem(
                    data = Any(),
                    viewHolderType = ViewHolderType.EMPTY_VIEW_HOLDER.ordinal
                )
            )
            baseItemListSize++

            if(moreProductBaseItemList.isNotEmpty()) {
                val moreBtnViewEntity = MoreBtnViewEntity(
                    prefix = compositeData.getText(),
                    btnDrawableEndResId = R.drawable.bg_btn_more_arrow_down_selector,
                    isFolded = true,
                    moreBtnClickCallback = { (it as? MoreBtnViewEntity)?.let { entity -> onMoreBtnClick(entity, moreProductBaseItemList, tabPosition = dpSetIndex) } }
                ).also { setCommonHolderEntityField(it) }
                baseItemList.add(
                    BaseItem(
                        data = moreBtnViewEntity,
                        viewHolderType = ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal
                    )
                )
                baseItemListSize++
            }
            currentSubTabEntity?.run {
                tabList?.getOrNull(dpSetIndex)?.apply {
                    tabStartIndex = tempIndex
                    tabItemCount = baseItemListSize
                    tempIndex += baseItemListSize
                }
            }
        }
    }

    override fun createBaseItemList(): List<BaseItem> {
        // Keeps only sets whose first plan lists at least one product, so tabs and content
        // sections stay index-aligned; a set with products only in later plans is dropped.
        val filteredDpSetList = moduleConvertParams.module.dpSetList?.filter{ dpSet ->
            return@filter dpSet.compositeData
                ?.plan?.firstOrNull()
                ?.planPdList?.dataList.isNullOrEmpty().not()
        }

        if (!filteredDpSetList.isNullOrEmpty()) {
            val tempBaseItemList = mutableListOf<BaseItem>()
            addSubTabView(
                baseItemList = tempBaseItemList,
                dpSetList = filteredDpSetList
            )
            addContentView(
                baseItemList = tempBaseItemList,
                dpSetList = filteredDpSetList
            )
            // currentBaseItemList must be set before observeEvent runs, because its collector
            // matches the first item by identity.
            currentBaseItemList = tempBaseItemList
            (currentSubTabEntity as? StickyHolderEntity)?.apply {
                moduleStartIndex = currentModuleStartIndex
                // moduleSize counts every item, including the sub tab and its margins.
                moduleSize = tempBaseItemList.size
            }
            observeEvent() // observe injection updates event
            return currentBaseItemList
        }

        // no dpSet has products
        return emptyList()
    }

    private fun observeEvent() {
        safetyCoroutineScope.launch {
            // collectLatest cancels unfinished handling when a newer update arrives.
            moduleConvertParams.listUpdatedFlow?.collectLatest { updatedInjectionInfo ->
                val updatedPageBaseItemList = updatedInjectionInfo.updatedPageBaseItemList
                val firstBaseItem = currentBaseItemList.getOrNull(0) ?: return@collectLatest
                // find where this module now starts in the page list
                val updatedBaseItemIndex = updatedPageBaseItemList
                    .indexOfFirst { it === firstBaseItem }
                // Nothing to do if this module's first item is missing from the new page list or
                // has not moved.
                if (updatedBaseItemIndex < 0 || updatedBaseItemIndex == currentModuleStartIndex) return@collectLatest

                // Example: a start moving from 10 to 12 gives itemChange 2, so every tab start
                // shifts by 2 while item counts stay the same.
                val itemChange = updatedBaseItemIndex - currentModuleStartIndex
                currentModuleStartIndex = updatedBaseItemIndex
                currentSubTabEntity?.run {
                    moduleStartIndex = updatedBaseItemIndex

                    tabList.forEach { tabData ->
                        tabData.apply {
                            tabStartIndex += itemChange
                        }
                    }
                }
            }
        }
    }

    private fun onMoreBtnClick(
        moreBtnViewEntity: MoreBtnViewEntity,
        moreProductBaseItemList: List<BaseItem>,
        tabPosition: Int
    ) {
        moreBtnViewEntity.also {
            it.isFolded = !it.isFolded
            it.btnDrawableEndResId = if (it.isFolded) R.drawable.bg_btn_more_arrow_down_selector
            else R.drawable.bg_btn_more_arrow_up_selector
            it.needUpdate = true
        }

        // Inside this block tabItemCount belongs to the clicked tab's data.
        currentSubTabEntity?.tabList?.getOrNull(tabPosition)?.run { // update SubTab item count and tab start index
            val newList = ArrayList(currentBaseItemList)
            // Tab starts are rebuilt below as a running sum of item counts, so tabs after the
            // clicked one move by the number of products shown or hidden.
            var tempIndex = currentModuleStartIndex + 3
            val changeItemCount = moreProductBaseItemList.size
            if(moreBtnViewEntity.isFolded.not()) {
                tabItemCount += changeItemCount

                val moreBtnBaseItemIndex =
                    newList.indexOfFirst { it.data === moreBtnViewEntity }
                if (moreBtnBaseItemIndex >= 0) {
                    // Hidden products go in at the more button's position, which pushes the button
                    // after them.
                    newList.addAll(moreBtnBaseItemIndex, moreProductBaseItemList)
                }
            }
            else {
                tabItemCount -= changeItemCount

                // Removal matches the held-back BaseItem instances by equality, wherever they sit
                // in the list.
                newList.removeAll(moreProductBaseItemList)
            }
            currentSubTabEntity?.run {
                tabList.forEach { tabData ->
                    tabData.apply {
                        tabStartIndex = tempIndex
                        tempIndex += tabItemCount
                    }
                }
                moduleSize = newList.size
            }
            sendNewBaseItemList(newList)
        }
    }
}
