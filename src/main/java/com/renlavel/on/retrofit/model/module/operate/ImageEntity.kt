/*
 * Wraps a display module and its optional CompositeData, exposing the background image URL, link
 * URL and the images after the first, all read from that data.
 */
package com.renlavel.on.retrofit.model.module.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.ImgData

data class ImageEntity(val module: DpShopModule, var compositeData: CompositeData? = null) :
    ModuleHolderEntity() { // 모듈 정보를 가지고 있는 엔티티
    var index = 0
    var itemSize = 0
    var viewType = ""

    /**
     * Both background getters read compositeData on every access, so they follow reassignment and
     * give null while it is null.
     */
    val bgImgUrl: String?
        get() = compositeData?.imageUrl

    val bgLinkUrl: String?
        get() = compositeData?.getImageLinkUrl()

    // 첫 번째 이미지를 제외한 나머지 이미지
    val bgOutItemImages: List<ImgData?>
        get() {
            // A null compositeData, null img or empty img gives an empty list; for img of size 3,
            // subList(1, 3) returns the last two entries.
            return if (compositeData != null && compositeData!!.img != null) {
                if (compositeData!!.img!!.isNotEmpty()) compositeData!!.img!!.subList(
                    1,
                    compositeData!!.img!!.size
                ) else emptyList()
            } else emptyList()
        }

    constructor(m: DpShopModule) : this(m, m.compositeData)
}
