package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.DummyModuleEntityInterface
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * Builds a "my story feed" post module from its response: the post is taken over as it came.
 */
class MyStoryFeed05DummyEntity : DummyModuleEntityInterface {
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        MyStoryFeed05ViewEntity().also { entity ->
            entity.myStoryList = rawModel.myStoryList
        }
}
