/*
 * Holds a title module's display values, copied once from the given DpShopModule at construction.
 */
package com.renlavel.on.retrofit.model.module.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.DpShopModule

data class RenewalTitleEntity(val module: DpShopModule) : ModuleHolderEntity() {
    var title: String? = module.mdulTtl
    val linkUrl: String? = module.mdulLnkUrl
    val oputTgtCd: String? = module.mdulOputTgtCd
    var isShowAd: Boolean = false

    /** The converters' name for isShowAd. */
    var showAd: Boolean
        get() = isShowAd
        /**
         * Kotlin already gives isShowAd a setter named setShowAd, so this renamed setter avoids a
         * JVM signature clash.
         */
        @JvmName("setShowAdAlias")
        set(value) {
            isShowAd = value
        }
    var maxLines: Int = 1
}
