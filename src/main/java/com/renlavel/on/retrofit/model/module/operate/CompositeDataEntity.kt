/*
 * Holds a display module with its optional CompositeData and view-state flags; only the two
 * constructor values take part in equals, hashCode and copy.
 */
package com.renlavel.on.retrofit.model.module.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpShopModule

data class CompositeDataEntity(val module: DpShopModule, val compositeData: CompositeData? = null) :
    ModuleHolderEntity() { // 모듈 정보를 가지고 있는 엔티티
    var dpEndDttm: String = ""
    var itemIndex: Int = 0

    var showImage: Boolean = false
    var created: Boolean = false
    /**
     * On the JVM both this setter and the setter of showImage would be named setShowImage, so this
     * one is renamed; isCreated is renamed for the same clash with created.
     */
    @set:JvmName("setIsShowImage")
    var isShowImage: Boolean = false // 이미지 보일지 여부
    @set:JvmName("setIsCreated")
    var isCreated: Boolean = false // 뷰 생성 했는지 여부

    constructor(m: DpShopModule) : this(m, m.compositeData)
}
