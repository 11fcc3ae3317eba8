/*
 * Builds a title row with a 16-unit margin when the module has a title, then one composite data
 * row holding a leading multiple of four entries, and passes the list through
 * wrapListWithRenewalMargins. Either empty-list return below leaves createBaseItemList at once, so
 * a title row already in the builder is dropped along with the margin wrapping.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class BnN08Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> = buildList {

        moduleConvertParams.dpShopModule.mdulTtl?.let {
            if (it.isNotEmpty()) {
                add(
                    BaseItem(
                        item = RenewalTitleEntity(moduleConvertParams.dpShopModule).apply {
                            setCommonHolderEntityField(this)
                            showAd = isShowAdInTitle
                        },
                        viewType = ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal
                    )
                )
                addMarginView(
                    marginHeight = 16
                )
            }
        }

        // A null list is treated as empty so the checks below need only one path.
        val compositeDataList =
            moduleConvertParams.dpShopModule.compositeDataList ?: emptyList()
        if (compositeDataList.isEmpty()) {
            return@createBaseItemList emptyList()
        }

        // Set only after the empty check, so a module that returns early never changes
        // enableImpression.
        enableImpression =
            PropertyBundleHelper.isSectionName(moduleId)

        // Item count rounded down to a multiple of four
        compositeDataList.size
            .div(4)
            .times(4)
            .also {
                if (it == 0) {
                    return@createBaseItemList emptyList()
                }
                // Inside apply the unqualified compositeDataList is the local val, since locals
                // take precedence over receiver members, so take reads the module's full list
                // while this.compositeDataList is the entity's field.
                CompositeDataListEntity(moduleConvertParams.dpShopModule).apply {
                    setCommonHolderEntityField(this)
                    // This takes the leading multiple-of-four items. For example, 10 items keep 8.
                    // Three items keep 0, and the module ends without a row.
                    this.compositeDataList = compositeDataList.take(it)
                    showModuleImpression = true
                }.also {
                    add(
                        BaseItem(
                            item = it,
                            viewType = ViewHolderType.BN_N08_VIEW_HOLDER.ordinal
                        )
                    )
                }
            }
    }.wrapListWithRenewalMargins()
}
