/*
 * Maps a raw review feed response to a MyStoryFeed12ViewEntity. The request id, the reviewer
 * profile and the feed list are assigned as they came, while the product list goes through convert
 * to become a FeedPdListData.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.FeedPdListData
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The feed review modules seltDMystoryFeed12/16: the reviewer, the product and the review entries. */
class MyStoryFeed12DummyEntity : CommonDummyModuleEntity() {
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        MyStoryFeed12ViewEntity().apply {
            viewType = rawModel.dummyModuleRequestId.orEmpty()
            memPrIg = rawModel.memPrIg
            // This is the only field that is converted rather than assigned directly.
            pdList = convert<FeedPdListData>(rawModel.pdList)
            feedList = rawModel.feedList
        }
}
