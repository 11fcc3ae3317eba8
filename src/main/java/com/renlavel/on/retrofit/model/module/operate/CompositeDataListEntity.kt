/*
 * Holds a display module with its CompositeData list, plus paging, ad, badge and selection state
 * and callbacks that its users set; the one-argument constructor takes the list from the module.
 */
package com.renlavel.on.retrofit.model.module.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpShopModule
import product.display.ProductItem

/**
 * compositeDataList is a var in the constructor, so reassigning it after creation also changes
 * what equals and hashCode compare.
 */
data class CompositeDataListEntity(
    val module: DpShopModule,
    var compositeDataList: List<CompositeData>? = null,
) :
    ModuleHolderEntity() { // 모듈 정보를 가지고 있는 엔티티
    var viewType = ""
    var isAd: Boolean? = null
    var totalCount = 0
    var isAsync = false
    var positionSelected = 0
    var isRefresh: Boolean = false
    var itemCallback: ((position: Int) -> Unit)? = null
    var requestAdClickCall: ((type: String) -> Unit)? = null
    var requestAdImpCall: ((impUrl: String, item: ProductItem?) -> Unit)? = null
    var showBadge: Boolean = false

    constructor(m: DpShopModule) : this(m, m.compositeDataList)
}
