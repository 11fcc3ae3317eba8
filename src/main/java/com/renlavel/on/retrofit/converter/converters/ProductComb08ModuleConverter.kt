/*
 * Turns a composite display module into a sticky sub-tab row followed, for each composite set, by
 * an optional image banner and one product row per product. The tab controller is built first so
 * addContentView can record each tab's start position and item count in it. Afterwards
 * observeEvent keeps those positions aligned when the page list shifts this module, moving the
 * module start and every tab start by the same offset.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.RefactImageBannerItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerModule
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController
import util.unboxInt

class ProductComb08ModuleConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    private var currentSubTabEntity: TabController? = null
    /**
     * Position of this module's first item in the page list; observeEvent updates it when the page
     * list changes.
     */
    private var currentModuleStartIndex = moduleConvertParams.startIndex

    override fun createBaseItemList(): List<BaseItem> {
        // Keeps only sets whose first text has content and that have at least three products; for
        // example, a set with two products is dropped.
        val compList = moduleConvertParams.moduleData.dpSetList?.filter {
            !(it.compositeData?.txt?.firstOrNull()?.txtCnts.isNullOrEmpty() ||
                    (it.compositeData?.pd?.size.unboxInt() < 3))
        }
        // Fewer than three usable sets yields an empty module with no tabs and no event observer.
        if (compList == null || compList.size < 3) {
            currentBaseItemList = emptyList()
            return currentBaseItemList // not supported
        }

        val itemList = arrayListOf<BaseItem>()

        // The sub-tab must be added first: addContentView reads itemList.size, which then includes
        // the tab row, to compute the first tab's start index.
        addSubTabView(itemList, compList)
        addContentView(itemList, compList)

        // Module size counts every item built, including the tab row.
        currentSubTabEntity?.apply {
            moduleStartIndex = currentModuleStartIndex
            moduleSize = itemList.size
        }

        this.currentBaseItemList = itemList
        observeEvent()

        return currentBaseItemList
    }

    private fun addSubTabView(itemList: MutableList<BaseItem>, compList: List<DpSet>) {
        // One tab per filtered set, named by its first text and shown with its first image; only
        // the first tab starts selected.
        compList
            .mapIndexed { index, compItem ->
                StickyTabData(
                    tabName = compItem
                        .compositeData
                        ?.txt
                        ?.firstOrNull()
                        ?.txtCnts.orEmpty(),
                    imageUrl = compItem
                        .compositeData
                        ?.img
                        ?.firstOrNull()
                        ?.imgFullUrl.orEmpty(),
                    isSelected = index == 0
                )
            }
            .let {
                TabController(
                    tabList = it,
                    moduleType = ModuleType.PRODUCT_COMB_08_STICKY_VIEW
                )
            }
            .apply {
                this@ProductComb08ModuleConverter.setCommonHolderEntityField(this)
                shouldCheckTabSelectionFromScrolling = true
                itemList += BaseItem(
                    this,
                    ViewHolderType.PRODUCT_COMB_08_SUB_TAB_VIEW_HOLDER.ordinal
                )
            }
            .also {
                currentSubTabEntity = it
                moduleConvertParams.subTabListener?.attachModule(currentSubTabEntity)
            }
    }

    private fun addContentView(itemList: MutableList<BaseItem>, compList: List<DpSet>) {
        // Example: with startIndex 10 and only the tab row added, the first tab starts at 11; a
        // set with one banner and three products moves the next tab's start to 15.
        var currentStartIndex: Int = moduleConvertParams.startIndex + itemList.size
        compList.forEachIndexed { index, compItem ->

            // The first image is shown on the tab, the rest become banners
            val bannerItemList = arrayListOf<RefactImageBannerItem>()
            compItem
                .compositeData
                ?.img
                ?.drop(1)
                ?.mapTo(bannerItemList) {
                    RefactImageBannerItem(
                        imgData = it
                    )
                }

            var itemCount = 0
            if (bannerItemList.isNotEmpty()) {
                ImageBannerModule(bannerItemList)
                    .also { setCommonHolderEntityField(it) }
                    .also {
                        itemList += BaseItem(
                            it,
                            ViewHolderType.IMAGE_BANNER_SWIPE_VIEW_HOLDER.ordinal
                        )
                    }
                itemCount++
            }

            compItem
                .compositeData
                ?.pd
                .orEmpty()
                .forEach { rawProductItem ->
                    rawProductItem.showWishButton = true
                    // Every product gets a wish button and the common fields, as does the entity
                    // that wraps it.
                    setCommonHolderEntityField(rawProductItem)
                    ProductEntity(
                        module = moduleConvertParams.moduleData,
                        productItem = rawProductItem
                    ).also(::setCommonHolderEntityField)
                        .also {
                            itemList += BaseItem(
                                it,
                                ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER.ordinal
                            )
                        }
                    itemCount++
                }

            currentSubTabEntity?.let {
                // Tabs and sets share indices because both come from the same filtered list.
                it.tabList.getOrNull(index)?.apply {
                    tabStartIndex = currentStartIndex
                    tabItemCount = itemCount
                    currentStartIndex += itemCount
                }
            }
        }

        addMarginView(itemList, 24)
    }

    private fun observeEvent() {
        safetyCoroutineScope.launch {
            // collectLatest drops the handling of an older event when a newer one arrives.
            moduleConvertParams.eventFlow?.collectLatest {
                val updatedPageBaseItemList = it.updatedPageBaseItemList
                // The tab row is this module's first item; its identity match in the updated page
                // list gives the module's new position.
                val systemModuleBaseItem = currentBaseItemList.getOrNull(0) ?: return@collectLatest

                val index = updatedPageBaseItemList.indexOfFirst { baseItem ->
                    baseItem === systemModuleBaseItem
                }.takeIf { index -> index >= 0 } ?: return@collectLatest

                if (index == currentModuleStartIndex) return@collectLatest

                // Example: if the module moves from 10 to 13, diff is 3 and a tab starting at 11
                // moves to 14.
                val diff = index - currentModuleStartIndex
                currentModuleStartIndex = index

                currentSubTabEntity?.apply {
                    moduleStartIndex = currentModuleStartIndex
                    tabList.forEach {
                        it.tabStartIndex += diff
                    }
                }
            }
        }
    }
}
