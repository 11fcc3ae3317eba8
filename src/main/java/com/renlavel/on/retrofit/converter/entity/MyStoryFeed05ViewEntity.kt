package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.myStoryListData

/**
 * A "my story feed" post module (feeds 01, 02, 05 and 06): the post with its products, and whether
 * the viewer may see adult products.
 */
class MyStoryFeed05ViewEntity : ModuleInfo<ModuleItemInfo>() {
    var myStoryList: myStoryListData? = null
    var isAdult: Boolean = false
}
