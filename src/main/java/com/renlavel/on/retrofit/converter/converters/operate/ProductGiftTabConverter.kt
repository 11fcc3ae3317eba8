/*
 * Turns a module's display sets into a sticky sub-tab header followed by one product block, and
 * swaps that block when another tab is chosen. createBaseItemList filters the sets, adds the tab
 * entity, then builds one ProductEntity per set into productBaseItemList while adding only the
 * first to the page list. The tab entity is kept in currentSubTabEntity and shared by the tab
 * listener, the list-update observer and onTabSelected, which rebuilds the page list as the header
 * plus the chosen tab's block. addSubTabView must run before addContentView, which reads the tab
 * list for index bookkeeping.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.isSectionName
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import util.orZero
import app.injection.BaseItem
import injection.ViewHolderType
import app.sticky.ModuleType
import app.sticky.TabController
import com.renlavel.on.retrofit.converter.converters.ProductComb06SubTabEntity
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductGiftTabConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    /**
     * A set needs at least this many products to qualify for a tab.
     */
    private val productMinCount = 3
    /**
     * At least this many qualifying sets are needed, or the module produces no items.
     */
    private val setMinCount = 1

    private var currentSubTabEntity: TabController? = null
    /**
     * Holds one content item per qualifying set, in tab order, so a tab position indexes directly
     * into it.
     */
    val productBaseItemList = mutableListOf<BaseItem>()

    /**
     * Every set yields an item in productBaseItemList, but only the one at position is appended to
     * baseItemList, so with the default 0 the page shows the first tab's products.
     */
    private fun addContentView(baseItemList: MutableList<BaseItem>, dpSetList: List<DpSet>, position: Int = 0) {
        // Page-level index where the next tab's items start, offset by the items already in
        // baseItemList, which is the sub-tab header here.
        var startIndex = moduleConvertParams.startIndex + baseItemList.size
        dpSetList.forEachIndexed { index, dpSet ->
            val preCount = baseItemList.size
            val products = dpSet.compositeData?.pd
            if (products.isNullOrEmpty()) return@forEachIndexed
            products.forEach(::setCommonHolderEntityField)
            val data = ProductEntity(moduleConvertParams.moduleData, products)
            setCommonHolderEntityField(data)
            data.showModuleImpression = true
            data.enableImpression = data.moduleId.isSectionName
            productBaseItemList.add(BaseItem(data, ViewHolderType.PRODUCT_GIFT_TAB_CONTENT_VIEW_HOLDER.ordinal))
            currentSubTabEntity?.tabList?.getOrNull(index)?.let { tab ->
                val itemCount = baseItemList.size - preCount
                tab.tabStartIndex = startIndex
                tab.tabItemCount = itemCount
                startIndex += itemCount
            }
        }
        baseItemList.add(productBaseItemList[position])
    }

    private fun addSubTabView(
        baseItemList: MutableList<BaseItem>,
        dpSetList: List<DpSet>
    ) {
        // Tab 0 is marked selected both in the tab flags and in selectedTabPosition, matching the
        // onTabSelected(0) call at the end of createBaseItemList.
        val data = ProductComb06SubTabEntity(
            toCategoryTabs(dpSetList, 0),
            stickyViewType = ModuleType.PRODUCT_COMB_03_STICKY_VIEW
        ).apply {
            selectedTabPosition = 0
        }
        setCommonHolderEntityField(data)
        currentSubTabEntity = data
        data.enableImpression = moduleId.isSectionName
        baseItemList.add(BaseItem(data, ViewHolderType.PRODUCT_COMB_03_SUB_TAB_VIEW_HOLDER.ordinal))
        moduleConvertParams.subTabListener?.attachModule(currentSubTabEntity)
    }

    private fun observeEvent() {
        // Keeps the sticky tab's position in sync when the page item list is rebuilt
        safetyCoroutineScope.launch {
            moduleConvertParams.listUpdatedFlow?.collectLatest { event ->
                val firstItem = currentBaseItemList.getOrNull(0) ?: return@collectLatest
                // The header is matched by identity, not equality. Example: if it is found at
                // index 7, moduleStartIndex becomes 7 and moduleSize becomes this module's item
                // count.
                val startIndex = event.updatedPageBaseItemList.indexOfFirst { it === firstItem }
                if (startIndex < 0) return@collectLatest
                currentSubTabEntity?.apply {
                    moduleStartIndex = startIndex
                    moduleSize = currentBaseItemList.size
                }
            }
        }
        currentSubTabEntity?.run {
            // Tab changes from the header are routed to onTabSelected.
            addSelectedSubTabChangedListener(::onTabSelected)
        }
    }

    private fun onTabSelected(tabPosition: Int) {
        resetConverterUUID()

        val newBaseItemList = mutableListOf<BaseItem>()

        // Keeps only the sub-tab header from the current list, then appends the chosen tab's
        // block. An out-of-range position leaves just the header.
        newBaseItemList.addAll(currentBaseItemList.take(1))
        productBaseItemList.getOrNull(tabPosition)?.apply {
            // The fresh UUID from resetConverterUUID is stamped on the reused product entity.
            converterUUID?.let { (data as? ProductEntity)?.uuid = it }
            newBaseItemList.add(this)
        }

        sendNewBaseItemList(newBaseItemList)
        updateStickyCategoryIndex(newBaseItemList)
    }

    private fun toCategoryTabs(dpSetList: List<DpSet>, currentTabPosition: Int?): List<ProductComb06SubTabEntity.Tab> {
        val mallNo = moduleConvertParams.appLaunchState?.mall?.mallNo.orEmpty()
        // Each tab gets its 1-based number and the set count, e.g. the second of three sets gets
        // Slot(2, 3).
        return dpSetList.mapIndexed { index, dpSet ->
            ProductComb06SubTabEntity.Tab(
                slot = Slot(index + 1, dpSetList.size),
                mallNo = mallNo,
                name = dpSet.compositeData?.txt?.firstOrNull()?.txtCnts.orEmpty(),
                isSelected = currentTabPosition == index
            ).apply {
                moduleContentAnalysisJsonData = dpSet.compositeData?.txt?.firstOrNull()?.moduleContentAnalysisJsonData
            }
        }
    }

    private fun updateStickyCategoryIndex(newBaseItemList: List<BaseItem>) {
        currentSubTabEntity?.moduleSize = newBaseItemList.size
    }

    override fun createBaseItemList(): List<BaseItem> {
        // Example: sets with 5, 2 and 4 products, each with a title text, leave two sets. If none
        // reach 3 products, the module returns an empty list and builds no tabs.
        val dpSetList = moduleConvertParams.moduleData.dpSetList?.filter {
            it.compositeData?.pd?.size.orZero() >= productMinCount && it.compositeData?.txt?.firstOrNull()?.txtCnts.isNullOrEmpty().not()
        }?.takeIf { it.count() >= setMinCount } ?: run {
            currentBaseItemList = listOf()
            return currentBaseItemList
        }

        val newBaseItemList = mutableListOf<BaseItem>()
        addSubTabView(newBaseItemList, dpSetList)
        addContentView(newBaseItemList, dpSetList)

        currentSubTabEntity?.apply {
            moduleStartIndex = moduleConvertParams.startIndex
            moduleSize = newBaseItemList.size
        }
        currentBaseItemList = newBaseItemList

        observeEvent()
        // Selecting tab 0 runs the same path as a user tap, so the first block also gets a
        // converter UUID and is sent.
        onTabSelected(0)

        return currentBaseItemList
    }
}
