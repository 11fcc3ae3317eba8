/*
 * Turns one shop module into display rows: an optional title row followed by a 16-unit margin,
 * then a single row carrying the module's composite data list, trimmed before it is shown. The
 * built list is then passed through wrapListWithRenewalMargins, except when the trimmed list is
 * too short, in which case nothing at all is shown.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.list.dropFirstIfOddSize
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import util.unboxInt
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class BnN04Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    /**
     * Cap applied with take, so a module with 9 entries keeps its first 6 before
     * dropFirstIfOddSize runs.
     */
    private val MAX_ITEM_COUNT = 6
    private val MIN_ITEM_COUNT = 2

    override fun createBaseItemList(): List<BaseItem> = buildList {
        moduleConvertParams.dpShopModule.mdulTtl?.let {
            if (it.isNotEmpty()) {
                RenewalTitleEntity(moduleConvertParams.dpShopModule).apply {
                    setCommonHolderEntityField(this)
                    showAd = isShowAdInTitle
                }.also {
                    add(
                        BaseItem(
                            item = it,
                            viewType = ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal
                        )
                    )
                    addMarginView(
                        marginHeight = 16
                    )
                }
            }
        }

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        CompositeDataListEntity(moduleConvertParams.dpShopModule).also {
            setCommonHolderEntityField(it)
            it.showModuleImpression = true
            // takeIf turns an empty list into null, which skips take and dropFirstIfOddSize and
            // leaves the field null.
            it.compositeDataList = it.compositeDataList
                ?.takeIf { dataList -> dataList.isNotEmpty() }
                ?.take(MAX_ITEM_COUNT)
                ?.dropFirstIfOddSize()
        }.also {
            // The return leaves createBaseItemList directly, so the title row already added is
            // discarded and wrapListWithRenewalMargins is not applied.
            if (it.compositeDataList?.size.unboxInt() < MIN_ITEM_COUNT) {
                return@createBaseItemList emptyList()
            }

            add(
                BaseItem(
                    item = it,
                    viewType = ViewHolderType.BN_N04_VIEW_HOLDER.ordinal
                )
            )
        }
    }.wrapListWithRenewalMargins()
}
