package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The deal category module seltDealCatList: the category tab strip that DealCategoryViewHolder
 * binds, with the response's categories and the request id its tab taps ask deals by.
 */
class DealCategoryDummyEntity : CommonDummyModuleEntity() {
    @Suppress("UNCHECKED_CAST")
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        DealCategoryEntity(rawModel.dummyModuleRequestId.orEmpty()).apply {
            requestId = rawModel.dummyModuleRequestId.orEmpty()
            categoryList = rawModel.categoryList
        } as ModuleInfo<ModuleItemInfo>
}
