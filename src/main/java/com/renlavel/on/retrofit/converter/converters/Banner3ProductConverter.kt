/*
 * Emits one three-product banner item built from the whole module, but only when the module's
 * display-set list is non-empty; otherwise the module yields nothing. The banner entity and every
 * product inside its composite data get the common holder fields.
 */
package com.renlavel.on.retrofit.converter.converters

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity

class Banner3ProductConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        // The display-set list only decides whether anything is emitted; its elements are never
        // read.
        return moduleConvertParams.module.dpSetList?.takeIf { it.isNotEmpty() }?.let { dpSetList ->
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)
            val entityList = mutableListOf<BaseItem>()

            entityList.add(
                BaseItem(
                    CompositeDataEntity(moduleConvertParams.module).also {
                        it.setCommonHolderEntityField()
                        // Sets the module impression flag on this single banner.
                        it.showModuleImpression = true

                        it.compositeData?.pd?.forEachIndexed { _, rawProduct ->
                            rawProduct.setCommonHolderEntityField()
                        }
                    },
                    ViewHolderType.BANNER_3PRODUCT_VIEW_HOLDER.ordinal
                )
            )
            entityList
        } ?: emptyList()
    }
}
