package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.retrofit.model.mainImgListData
import com.renlavel.on.retrofit.model.myStoryReviewData

/**
 * A "my story 01" store post: its image pages, the post itself, the products shown (marker
 * products first), and the member's like and wish state of the post's store as the holder last
 * learned it (isInitDibs: the wish state has been loaded).
 */
class MyStory01ViewEntity : ModuleInfo<ModuleItemInfo>() {
    var mainImgList: List<mainImgListData>? = null
    var review: myStoryReviewData? = null
    var bltnPdList: List<PdData>? = null
    var isLike: Boolean = false
    var isDibs: Boolean = false
    var isInitDibs: Boolean = false
}
