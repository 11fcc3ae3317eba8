package com.renlavel.on.retrofit.model.module.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpShopModule

data class CompositeDataListEntity(
    val module: DpShopModule,
    var compositeDataList: MutableList<CompositeData>? = null,
) :
    ModuleHolderEntity() { // 모듈 정보를 가지고 있는 엔티티
    var viewType = ""
    var isAd: Boolean? = null
    var totalCount = 0
    var isAsync = false
    var positionSelected = 0
    var isRefresh: Boolean = false
    var itemCallback: ((item: CompositeData?) -> Unit)? = null
    var requestAdClickCall: ((type: String) -> Unit)? = null
    var requestAdImpCall: ((model: CompositeData, insertIdx: Int) -> Unit)? = null
    var showBadge: Boolean = false

    /**
     * Takes the list from the module's compositeDataList; the callbacks and flags stay unset until
     * assigned.
     */
    constructor(m: DpShopModule) : this(m, m.compositeDataList)
}
