package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.FeedPdListData
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.feedListData
import com.renlavel.on.retrofit.model.memPrIgData

/**
 * A "my story feed" review module (feeds 12 and 16): the reviewer's profile, the reviewed
 * product and the review entries.
 */
class MyStoryFeed12ViewEntity : ModuleInfo<ModuleItemInfo>() {
    var memPrIg: memPrIgData? = null
    var pdList: FeedPdListData? = null
    var feedList: List<feedListData>? = null
}
