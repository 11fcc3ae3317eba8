package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.StoreListData

/** The best store module: one entry per store, each with its products. */
class BestStoreEntity : ModuleInfo<ModuleItemInfo>() {
    var storeList: List<StoreListData>? = null
}
