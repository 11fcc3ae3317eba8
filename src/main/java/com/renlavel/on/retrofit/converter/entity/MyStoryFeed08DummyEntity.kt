/*
 * Turns a raw dummy module response into a MyStoryFeed08ViewEntity. It copies the request id, the
 * seller profile and the feed list onto a fresh entity, which is then returned.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The feed store coupon module seltDMystoryFeed08: the store's profile and its coupon entries. */
class MyStoryFeed08DummyEntity : CommonDummyModuleEntity() {
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        MyStoryFeed08ViewEntity().apply {
            // A null request id becomes an empty string, so viewType is never null.
            viewType = rawModel.dummyModuleRequestId.orEmpty()
            sellerProfile = rawModel.sellerProfile
            feedList = rawModel.feedList
        }
}
