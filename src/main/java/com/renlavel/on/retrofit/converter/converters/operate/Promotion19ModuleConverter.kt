/*
 * Builds a tabbed product section: a sub-tab row, then each tab's products with image banners
 * mixed in, and keeps each tab's position in the page list current. createBaseItemList filters the
 * dp sets, then calls addSubTabView, which creates the TabController, and addContentView, which
 * writes each tab's start index and item count onto that controller. So the tab row must be added
 * before the content. observeEvent then listens for list updates and shifts the stored indices
 * when the module moves. currentModuleStartIndex and currentSubTabEntity are mutable state shared
 * by the build step and that listener.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.RefactImageBannerItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Promotion19ModuleConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    /**
     * Absolute position of this module's first item in the page list, starting from the value
     * given in the params and moved by observeEvent.
     */
    private var currentModuleStartIndex: Int = moduleConvertParams.moduleStartIndex
    private var currentSubTabEntity: TabController? = null

    override fun createBaseItemList(): List<BaseItem> {

        // Without a dpSetList, whatever currentBaseItemList already holds is returned, with no tab
        // row built and no listener started.
        val dpSetList = moduleConvertParams.moduleHolderEntity.dpSetList ?: return currentBaseItemList
        // A dp set is kept only if its first text, which becomes the tab title, is non-empty and
        // it has at least one image or a non-empty first-plan product list; a titled set with
        // neither gets no tab.
        val filteredDpSetList =
            dpSetList.filter { dpSet ->
                (dpSet.compositeData?.txt?.firstOrNull()?.txtCnts?.isNotEmpty() == true) && ((dpSet.compositeData?.img?.isNotEmpty() == true) || (dpSet.compositeData?.plan?.firstOrNull()?.planPdList?.dataList?.isNotEmpty() == true))
            }

        val baseItemList = mutableListOf<BaseItem>()
        addSubTabView(baseItemList, filteredDpSetList)
        addContentView(baseItemList, filteredDpSetList)
        observeEvent()
        // moduleSize covers every item this converter put in the list, tab row included.
        currentSubTabEntity?.apply {
            moduleStartIndex = currentModuleStartIndex
            moduleSize = baseItemList.size
        }
        // The list is stored so the listener can find this module again by the identity of its
        // first item.
        currentBaseItemList = baseItemList
        return currentBaseItemList
    }

    /**
     * Each tab is titled by its dp set's first text, and only the first starts selected; the
     * controller is kept in currentSubTabEntity so addContentView can fill in tab positions.
     */
    private fun addSubTabView(baseItemList: MutableList<BaseItem>, dpSetList: List<DpSet>) {
        val tabList = dpSetList.mapIndexed { index, dpSet ->
            val tabTitle = dpSet.compositeData?.txt?.firstOrNull()?.txtCnts ?: ""
            StickyTabData(tabName = tabTitle, isSelected = index == 0)
        }
        val moduleHolder = TabController(tabList, ModuleType.PRODUCT_TAB_MIX_STICKY_VIEW).apply {
            setCommonHolderEntityField()
            shouldCheckTabSelectionFromScrolling = true
        }
        addMarginView(baseItemList, 8)
        baseItemList.add(
            BaseItem(
                moduleHolderEntity = moduleHolder,
                viewHolderType = ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER.ordinal
            )
        )
        addMarginView(baseItemList, 8)
        currentSubTabEntity = moduleHolder
        moduleConvertParams.subTabListener?.attachModule(moduleHolder)
    }

    private fun addContentView(baseItemList: MutableList<BaseItem>, dpSetList: List<DpSet>) {
        // Content follows whatever is already in the list, so with module start 10 and three items
        // so far, the first tab starts at 13.
        var tabStartIndex = (currentModuleStartIndex + baseItemList.size)
        dpSetList.forEachIndexed { index, dpSet ->
            val newlyAddedItems = mutableListOf<BaseItem>()

            val plan =
                dpSet.compositeData?.plan?.getOrNull(0)?.planPdList?.dataList ?: emptyList()
            val img =
                dpSet.compositeData?.img ?: emptyList()
            // idx counts the images already placed between products.
            var idx = 0
            plan.forEachIndexed { imgIndex, rawProductItem ->
                rawProductItem.setCommonHolderEntityField()
                val moduleEntity =
                    ProductEntity(moduleConvertParams.moduleHolderEntity, rawProductItem).apply {
                        setCommonHolderEntityField()
                    }
                newlyAddedItems.add(
                    BaseItem(
                        moduleEntity,
                        ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER.ordinal,
                    )
                )
                // 3번째, 8번째 상품 뒤에 이미지 배너를 순서대로 끼워 넣음
                val imgData = if(imgIndex == 2 || imgIndex == 7) {
                    // idx moves only at a banner slot, so with two images and ten products the
                    // banners follow products 3 and 8; a missing image yields null and no banner.
                    img.getOrNull(idx++)
                } else {
                    null
                }
                imgData?.let {
                    val imageBannerItem = RefactImageBannerItem(null, imgData, null)
                    val bannerModuleEntity = ImageBannerEntity(imageBannerItem).apply { setCommonHolderEntityField() }
                    newlyAddedItems.add(BaseItem(bannerModuleEntity, ViewHolderType.PROMOTION19_IMAGE_BANNER_VIEW_HOLDER.ordinal))
                }
            }

            // Unplaced images are appended after the products in order, for example all of them
            // when the plan has fewer than three products.
            val remainingImgData = img.drop(idx)
            remainingImgData.forEach { imgData ->
                val imageBannerItem = RefactImageBannerItem(null, imgData, null)
                val bannerModuleEntity = ImageBannerEntity(imageBannerItem).apply { setCommonHolderEntityField() }
                newlyAddedItems.add(BaseItem(bannerModuleEntity, ViewHolderType.PROMOTION19_IMAGE_BANNER_VIEW_HOLDER.ordinal))
            }
            // Tabs match the filtered dp sets by index. The start is recorded before the count is
            // added, so if tab 0 starts at 13 with 7 items, tab 1 starts at 20.
            currentSubTabEntity?.tabList?.getOrNull(index)?.let { tabData ->
                tabData.tabStartIndex = tabStartIndex
                tabStartIndex += newlyAddedItems.size
                tabData.tabItemCount = newlyAddedItems.size
            }
            baseItemList.addAll(newlyAddedItems)
        }
    }

    private fun observeEvent() {
        // collectLatest drops the handling of an older update when a newer one arrives; a null
        // listUpdatedFlow means nothing is collected.
        safetyCoroutineScope.launch {
            // 리스트 갱신으로 모듈 시작 위치가 바뀌면 탭 시작 인덱스를 함께 보정
            moduleConvertParams.listUpdatedFlow?.collectLatest { listUpdateInfo ->
                val newStartIndex = listUpdateInfo.updatedPageBaseItemList.indexOfFirst {
                    it === currentBaseItemList.getOrNull(0)
                }
                // If the module is not found (-1) or has not moved, the indices stay as they are.
                if (newStartIndex < 0 || newStartIndex == currentModuleStartIndex) return@collectLatest

                // Every tab shifts by the same distance, so moving from 10 to 14 adds 4 to each
                // tab start index.
                val indexToAdd = (newStartIndex - currentModuleStartIndex)
                currentModuleStartIndex = newStartIndex
                currentSubTabEntity?.apply {
                    moduleStartIndex = currentModuleStartIndex
                    tabList.forEach { tabData ->
                        tabData.tabStartIndex += indexToAdd
                    }
                }
            }
        }
    }
}
