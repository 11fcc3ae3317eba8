/*
 * Builds the feed store planning module: for any raw response it returns a new MyStoryFeed07Entity
 * and takes no data from the response.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The feed store planning module seltDMystoryFeed07. */
class MyStoryFeed07DummyEntity : CommonDummyModuleEntity() {
    /**
     * rawModel is not read, so adult keeps its default of false.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        MyStoryFeed07Entity()
}
