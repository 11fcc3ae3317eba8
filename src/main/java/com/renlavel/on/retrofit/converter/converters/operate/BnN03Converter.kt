/*
 * Produces an optional title row followed by a single N03 banner entity built from the module,
 * then passes the list through wrapListWithRenewalMargins. The banner item is added even when
 * dpSetList is null or empty.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

/**
 * 이미지/텍스트(N03) 배너
 */
class BnN03Converter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams){

    override fun createBaseItemList(): List<BaseItem> {
        val baseItemList = mutableListOf<BaseItem>()
        // 타이틀 처리
        moduleConvertParams.module.mdulTtl?.let {
            if (it.isNotEmpty()) {
                val entity = RenewalTitleEntity(moduleConvertParams.module)
                setCommonHolderEntityField(entity)

                baseItemList.add(
                    BaseItem(
                        holderEntity = entity,
                        viewType = ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal
                    )
                )
                baseItemList.addMarginView()
            }
        }

        // The impression flag is computed before the entity is built and then assigned inside its
        // apply block.
        val impressionEnabled = PropertyBundleHelper.isSectionName(moduleId)

        val dpSetList = moduleConvertParams.module.dpSetList

        val baseDpSet = dpSetList?.firstOrNull()

        // adMdulNo is copied from the first display set into the entity's composite data. With no
        // sets it becomes null, and with no composite data nothing is set.
        val entity = CompositeDataEntity(
            moduleConvertParams.module
        ).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
            enableImpression = impressionEnabled
        }.apply { compositeData?.adMdulNo = baseDpSet?.adMdulNo }

        entity.isCreated = true

        baseItemList.add(
            BaseItem(
                holderEntity = entity,
                viewType = ViewHolderType.BN_N03_VIEW_HOLDER.ordinal
            )
        )

        return baseItemList.wrapListWithRenewalMargins()
    }
}
