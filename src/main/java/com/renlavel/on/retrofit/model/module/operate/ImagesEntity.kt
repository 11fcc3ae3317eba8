/*
 * Pairs a display module with a read-only CompositeData list; the one-argument constructor reads
 * that list from the module itself.
 */
package com.renlavel.on.retrofit.model.module.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpShopModule

data class ImagesEntity(val module: DpShopModule, val compositeDataList: List<CompositeData>? = null) : ModuleHolderEntity() { // 모듈 정보를 가지고 있는 엔티티

    constructor(m: DpShopModule) : this(m, m.compositeDataList)
}
