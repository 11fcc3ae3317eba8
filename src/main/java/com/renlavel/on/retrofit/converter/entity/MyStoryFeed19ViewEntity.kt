package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.mgeDataList

/**
 * The "seltDMystoryFeed19" module: the notices the member received, one pager page each.
 */
class MyStoryFeed19ViewEntity : ModuleInfo<ModuleItemInfo>() {
    var mgeData: List<mgeDataList>? = null
}
