package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity

/** The recommendation seltDCxReco02: one item per keyword group, with its keyword as text and its products as pd. */
class CxReco02DummyEntity : CommonDummyModuleEntity() {
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        ProductEntity().apply {
            items = rawModel.pdResult?.map { group ->
                ModuleItemInfo(pd = group.pdList).apply { text = group.keyword }
            }
        }
}
