/*
 * Produces an optional title row, separated by a default margin, and a composite data row flagged
 * for module impressions, then passes them through wrapListWithRenewalMargins. No count check is
 * made, so the content row is added to the builder even when the composite data list is empty or
 * null.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class BnN07Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> = buildList {
        moduleConvertParams.dpShopModule.mdulTtl?.let {
            // A title that is non-empty but only whitespace still gets a row here, and showAd is
            // not assigned on the title entity.
            if (it.isNotEmpty()) {
                RenewalTitleEntity(moduleConvertParams.dpShopModule).also {
                    setCommonHolderEntityField(it)
                }.also {
                    add(
                        BaseItem(
                            item = it,
                            viewType = ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal
                        )
                    )
                }

                addMarginView()
            }
        }

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        CompositeDataListEntity(moduleConvertParams.dpShopModule).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
        }.also {
            add(
                BaseItem(
                    item = it,
                    viewType = ViewHolderType.BN_N07_VIEW_HOLDER.ordinal
                )
            )
        }
    }.wrapListWithRenewalMargins()
}
