package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The signed-in member's "my info" module: profile image and name, and how many stores, brands,
 * customers and products the member follows or has. Counts come as the server formats them.
 */
class MyInfoLoginEntity : ModuleInfo<ModuleItemInfo>() {
    var userImageUrl: String? = null
    var userNm: String? = null
    var storeCount: String = "0"
    var brandCount: String = "0"
    var custCount: String = "0"
    var productCount: String = "0"
}
