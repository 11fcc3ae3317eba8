package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.FeedPdListData
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.feedListData
import com.renlavel.on.retrofit.model.memPrIgData

/**
 * The "my story feed" video review module (feed 14): the reviewer's profile, the reviewed product
 * and the review entries with their video.
 */
class MyStoryFeed14Entity : ModuleInfo<ModuleItemInfo>() {
    var memPrIg: memPrIgData? = null
    var pdList: FeedPdListData? = null
    var feedList: List<feedListData>? = null
}
