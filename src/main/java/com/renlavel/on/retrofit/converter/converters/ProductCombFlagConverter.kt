/*
 * Builds a single composite-flag row, but only if at least one set has more than two products and
 * an image url; otherwise the module is empty. The entity wraps the whole module and keeps at most
 * its first 20 products.
 */
package com.renlavel.on.retrofit.converter.converters

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import util.unboxInt

class ProductCombFlagConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        val baseItems = arrayListOf<BaseItem>()
        // Impressions are enabled only when the module id is a known section name.
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val compList = moduleConvertParams.moduleData.dpSetList?.filter {
            (it.compositeData?.pd?.size.unboxInt() > 2) && !it.compositeData?.imageUrl.isNullOrBlank()
        }
        if (compList.isNullOrEmpty()) return emptyList()

        CompositeDataEntity(moduleConvertParams.moduleData)
            .apply { setCommonHolderEntityField(this) }
            .apply { compositeData?.also { e -> e.pd = compositeData?.pd?.take(20) } }
            .apply { compositeData?.pd?.onEachIndexed { index, e ->
                setCommonHolderEntityField(e)
                // Only the first product is flagged for module impression.
                e.showModuleImpression = index == 0
            } }
            .apply { isShowImage = true }
            .apply { isCreated = true }
            .also { e ->
                baseItems.add(BaseItem(e, viewType = ViewHolderType.PRODUCT_COMB_FLAG_VIEW_HOLDER.ordinal))
            }

        return baseItems
    }
}
