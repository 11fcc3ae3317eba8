/*
 * Turns a module's display sets into rows: an optional title, a tab bar, an optional top banner
 * and one product row for the selected set. createBaseItemList filters the sets, builds the tab
 * and title items once and caches them in fields, then fills in the banner and products. A tab
 * click reaches onTabSelected through the tab entity's callback. It stores the new position,
 * rebuilds the rows from the cached items and pushes them with sendNewBaseItemList. Both paths
 * wrap the rows with wrapListWithRenewalMargins.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class PdBnTabN01Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {
    /**
     * These are cached across calls, so the tab entity and its selected position survive a
     * rebuild, and onTabSelected reuses them.
     */
    private var currentTabBaseItem: BaseItem? = null
    private var currentTitleBaseItem: BaseItem? = null

    override fun createBaseItemList(): List<BaseItem> {
        val dpSetList = moduleConvertParams.module.dpSetList ?: return emptyList()

        // CompositeData 리스트 추출
        val filter = dpSetList.mapNotNull { dpSet ->
            val compositeData = dpSet.compositeData ?: return@mapNotNull null

            val brdList = compositeData.brd
            val pdList = compositeData.pd

            // A set is kept only if it has a first brand entry and at least three products. For
            // example, a set with two products, or with no brand list, is dropped.
            if (brdList?.firstOrNull() == null || (pdList?.size ?: 0) < 3) {
                return@mapNotNull null
            }

            compositeData
        }
        val productMaxLines = moduleConvertParams.module.mdulAttr?.productMaxLines
        val pdMaxLine = productMaxLines?.let { it.toIntOrNull() }

        // If productMaxLines parses to 2, a set needs six or more products. Any other value, or
        // one that does not parse, keeps every set that passed the first filter.
        val filttedByFilterType = when (pdMaxLine) {
            2 -> {
                filter.filter { (it.pd?.size ?: 0) > 5 }
            }
            else -> {
                filter
            }
        }
        // With no set left, the method returns before any title or tab item is built.
        if (filttedByFilterType.isEmpty()) {
            return emptyList()
        }

        // The tab item is built only on the first call with sets left. Later calls keep its
        // original tab list even if the filtered sets change.
        if (currentTabBaseItem == null) {
            val tabListEntity = PdBnTabN01TabEntity(filttedByFilterType, { position ->
                onTabSelected(position)
            })
            setCommonHolderEntityField(tabListEntity)
            tabListEntity.showModuleImpression = true
            tabListEntity.enableImpression = PropertyBundleHelper.isSectionName(tabListEntity.moduleId)

            currentTabBaseItem = BaseItem(tabListEntity, ViewHolderType.PD_BN_TAB_N01_TAB_VIEW_HOLDER.ordinal)
        }

        // A missing or empty module title leaves this null, so it is tried again on the next call.
        if (currentTitleBaseItem == null) {
            val module = moduleConvertParams.module
            val mdulTtl = module.mdulTtl
            if (!mdulTtl.isNullOrEmpty()) {
                val titleListEntity = RenewalTitleEntity(module)
                setCommonHolderEntityField(titleListEntity)
                currentTitleBaseItem = BaseItem(titleListEntity, ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal)
            }
        }

        val baseItemList = ArrayList<BaseItem>()
        if (currentTitleBaseItem != null) {
            baseItemList.add(currentTitleBaseItem!!)
        }
        // This cannot be null here, because the early return guarantees sets and the block above
        // builds the tab item.
        baseItemList.add(currentTabBaseItem!!)

        // The selected tab's set supplies the banner and products; the first set is used otherwise.
        val selectedItem = (currentTabBaseItem?.data as? PdBnTabN01TabEntity)
            ?.let { it.tabItems.getOrNull(it.selectedPosition) }
            ?: filttedByFilterType.getOrNull(0)
        // The row order is title, tabs, banner, then products.
        addBannerItem(baseItemList, selectedItem)
        addProductItems(baseItemList, selectedItem)

        val result = wrapListWithRenewalMargins(baseItemList)
        currentBaseItemList = result

        return result
    }

    /**
     * If the tab item was never built, the callback does nothing.
     */
    private fun onTabSelected(selectedPosition: Int) {
        val tabEntity = currentTabBaseItem?.data as? PdBnTabN01TabEntity ?: return
        // Out-of-range positions are ignored, so selectedPosition always indexes a real tab.
        if (selectedPosition < 0 || selectedPosition >= tabEntity.tabItems.size) return

        tabEntity.selectedPosition = selectedPosition
        val selectedItem = tabEntity.tabItems.getOrNull(selectedPosition)

        // This keeps the same row order as createBaseItemList but reuses the cached items instead
        // of filtering again.
        val baseItemList = ArrayList<BaseItem>().apply {
            currentTitleBaseItem?.let { add(it) }
            currentTabBaseItem?.let { add(it) }
            addBannerItem(this, selectedItem)
            addProductItems(this, selectedItem)
        }

        val result = wrapListWithRenewalMargins(baseItemList)
        // The rows are pushed through sendNewBaseItemList rather than returned, because this runs
        // from a tab click.
        sendNewBaseItemList(result)
    }

    private fun addBannerItem(baseItemList: MutableList<BaseItem>, selectedItem: CompositeData?) {
        // The banner is added only when topBannerUseYn is exactly "Y" and the selected set's first
        // image has a non-blank URL.
        if (moduleConvertParams.module.mdulAttr?.topBannerUseYn == "Y") {
            val imgFullUrl = selectedItem?.img?.firstOrNull()?.imgFullUrl
            if (!imgFullUrl.isNullOrBlank()) {
                val entity = CompositeDataEntity(moduleConvertParams.module, selectedItem)
                setCommonHolderEntityField(entity)
                entity.showModuleImpression = false
                entity.enableImpression = PropertyBundleHelper.isSectionName(entity.moduleId)

                baseItemList.add(
                    BaseItem(
                        entity,
                        ViewHolderType.PD_BN_TAB_N01_BANNER_VIEW_HOLDER.ordinal
                    )
                )
            }
        }
    }
    
    private fun addProductItems(baseItemList: MutableList<BaseItem>, selectedItem: CompositeData?) {
        val pdList: List<RawProductItem>? = selectedItem?.pd
        // A null selection or a null product list adds no product row.
        if (pdList == null) return

        // Each raw product gets the common holder fields before the whole list is wrapped.
        pdList.forEach { setCommonHolderEntityField(it) }

        // All products of the set go into one entity shown by a single product view holder. Its
        // viewType is set to the module id.
        ProductEntity(moduleConvertParams.module, null, pdList.toMutableList()).apply {
            setCommonHolderEntityField(this)
            this.viewType = moduleId
            this.showModuleImpression = false
            this.enableImpression = PropertyBundleHelper.isSectionName(moduleId)

            baseItemList.add(
                BaseItem(
                    this,
                    ViewHolderType.PD_BN_TAB_N01_PRODUCT_VIEW_HOLDER.ordinal
                )
            )
        }
    }
}
