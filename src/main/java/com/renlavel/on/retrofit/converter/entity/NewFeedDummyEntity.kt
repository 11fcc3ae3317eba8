package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The new feed module seltDNewFeed: the response as it came, for its holder to bind. */
class NewFeedDummyEntity : CommonDummyModuleEntity() {
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        DummyResponseEntity().apply {
            viewType = rawModel.dummyModuleRequestId.orEmpty()
            response = rawModel
        }
}
