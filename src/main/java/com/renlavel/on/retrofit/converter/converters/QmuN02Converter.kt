package com.renlavel.on.retrofit.converter.converters

import app.analytics.isSectionName
import app.injection.BaseItem
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import injection.ViewHolderType

/**
 * qmu_n02: the module's quick-menu sets (an image and a text each) in one banner row. Sets
 * without an image or a text are left out; with none left the module is hidden.
 */
class QmuN02Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        val compositeDataList = moduleConvertParams.module.compositeDataList
            ?.filter { it.quickMenuImagUrl.isNotEmpty() && it.quickMenuText.isNotEmpty() }
            .orEmpty()
        if (compositeDataList.isEmpty()) return emptyList()

        enableImpression = moduleId.isSectionName()
        val holderEntity = CompositeDataListEntity(
            module = moduleConvertParams.module,
            compositeDataList = compositeDataList
        ).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
        }
        return wrapListWithRenewalMargins {
            listOf(BaseItem(holderEntity, ViewHolderType.QMU_N02.ordinal))
        }
    }
}
