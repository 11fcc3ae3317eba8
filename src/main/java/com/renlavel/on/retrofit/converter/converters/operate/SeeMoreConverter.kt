/*
 * Builds exactly one more-button item for the module. The first text entry of the first composite
 * data supplies the main text, bold text and link. The second entry supplies the tooltip text, and
 * the module id picks one of three button layouts.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.analytics.PropertyBundleHelper
import com.renlavel.R
import com.renlavel.on.retrofit.model.TxtData
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

/**
 * 더보기 ( 전체보기 )
 */
class SeeMoreConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    override
    fun createBaseItemList(): List<BaseItem> {
        // Impressions are enabled only when PropertyBundleHelper recognizes the module id as a
        // section name.
        enableImpression =
            PropertyBundleHelper.isSectionName(moduleId)

        return mutableListOf<BaseItem>().apply {
            val data: TxtData? =
                moduleConvertParams.dpShopModule
                    .compositeDataList?.firstOrNull()?.txt?.firstOrNull()

            val subData: TxtData? =
                moduleConvertParams.dpShopModule
                    .compositeDataList?.firstOrNull()?.txt?.getOrNull(1)

            // Missing text entries become empty strings, and all text and the link are trimmed.
            val entity = MoreBtnViewEntity(
                prefix = (data?.txtCnts ?: "").trim(),
                boldText = (data?.rmksCnts ?: "").trim(),
                btnDrawableEndResId = R.drawable.more_btn_icon_arrow_right_selector,
                linkUrl = (data?.lnkUrl ?: "").trim(),
                moduleContentAnalysisJsonData = data?.moduleContentAnalysisJsonData,
                toolTipYn = moduleConvertParams.dpShopModule.mdulAttr?.toolTipYn,
                toolTipText = (subData?.txtCnts ?: "").trim(),
                toolTipBoldText = (subData?.rmksCnts ?: "").trim()
            )

            setCommonHolderEntityField(entity)
            entity.showModuleImpression = true

            // Any module id other than the two listed falls back to the default more-button
            // layout.
            val viewHolderType: ViewHolderType = when (entity.moduleId) {
                "more_middle_round_button" -> ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER
                "see_more_01" -> ViewHolderType.MORE_LIST_VIEW_HOLDER
                else -> ViewHolderType.MORE_BTN_VIEW_HOLDER
            }
            add(BaseItem(entity, viewHolderType.ordinal))
        }
    }
}
