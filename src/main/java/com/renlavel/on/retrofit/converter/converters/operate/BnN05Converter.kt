/*
 * Builds the rows for a module: a title row plus a default margin when the title has visible text,
 * then one row for the composite data entity, with the result passed through
 * wrapListWithRenewalMargins. No minimum or maximum is applied to the composite data, so the
 * content row is added whatever the list holds.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class BnN05Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> = buildList {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val mcModule = moduleConvertParams.dpShopModule
        // isNullOrBlank also skips titles made only of whitespace, which the other converters'
        // isNotEmpty checks would let through.
        if (!mcModule.mdulTtl.isNullOrBlank()) {
            add(
                BaseItem(
                    item = RenewalTitleEntity(mcModule).apply {
                        showAd = isShowAdInTitle
                        setCommonHolderEntityField(this)
                    },
                    viewType = ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal
                )
            )

            addMarginView()
        }

        CompositeDataListEntity(moduleConvertParams.dpShopModule).apply {
            setCommonHolderEntityField(this)
        }.also {
            add(
                BaseItem(
                    item = it,
                    viewType = ViewHolderType.BN_N05_VIEW_HOLDER.ordinal
                )
            )
        }
    }.wrapListWithRenewalMargins()
}
