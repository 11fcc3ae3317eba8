package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The feed module seltDMystoryFeed14: the response as it came, for its holder to bind. */
class MyStoryFeed14DummyEntity : CommonDummyModuleEntity() {
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        DummyResponseEntity().apply {
            viewType = rawModel.dummyModuleRequestId.orEmpty()
            response = rawModel
        }
}
