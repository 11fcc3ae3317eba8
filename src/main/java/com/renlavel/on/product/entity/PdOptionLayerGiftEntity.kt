package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.GiftListData

/**
 * The gift dropdown row of the product page or the purchase layer.
 */
@Keep
data class PdOptionLayerGiftEntity(
    val giftListData: GiftListData? = null,
) : LinkedModuleInfo()
