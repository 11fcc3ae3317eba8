/*
 * Emits a title row with a 16-unit margin when the module has a non-empty title, followed by one
 * composite data row, and passes the list through wrapListWithRenewalMargins. The size check runs
 * first, so a module with too few entries yields no rows at all, title included.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import util.unboxInt
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class BnN06Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> = buildList {
        // Needs at least three entries: with 2 the method returns an empty list before any row is
        // built and without the margin wrapping.
        if (moduleConvertParams.dpShopModule.compositeDataList?.size.unboxInt() < 3) {
            return@createBaseItemList emptyList()
        }

        if (!moduleConvertParams.dpShopModule.mdulTtl.isNullOrEmpty()) {

            val mcModule = moduleConvertParams.dpShopModule
            add(
                BaseItem(
                    item = RenewalTitleEntity(mcModule).apply {
                        // showAd is not assigned here, unlike the title rows built in BnN04, BnN05
                        // and BnN08.
                        setCommonHolderEntityField(this)
                    },
                    viewType = ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal
                )
            )

            addMarginView(
                marginHeight = 16
            )
        }
        CompositeDataListEntity(moduleConvertParams.dpShopModule).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        }.also {
            add(
                BaseItem(
                    item = it,
                    viewType = ViewHolderType.BN_N06_VIEW_HOLDER.ordinal
                )
            )
        }
    }.wrapListWithRenewalMargins()
}
