package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.SellerProfileData

/**
 * The day's store: its seller profile, its posts (atclList) and the member's wish state of the
 * store as the holder last learned it.
 */
class TodayStoreViewEntity : ModuleInfo<ModuleItemInfo>() {
    var sellerProfile: SellerProfileData? = null
    var atclList: AtclListItemEntity.AtclList? = null
    var isDibs: Boolean = false
}
