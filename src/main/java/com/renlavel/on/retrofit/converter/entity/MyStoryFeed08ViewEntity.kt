package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.SellerProfileData
import com.renlavel.on.retrofit.model.feedListData

/**
 * The feed store coupon module (my story feed 08): the store's profile and its coupon feed entries.
 */
class MyStoryFeed08ViewEntity : ModuleInfo<ModuleItemInfo>() {
    var sellerProfile: SellerProfileData? = null
    var feedList: List<feedListData>? = null
}
