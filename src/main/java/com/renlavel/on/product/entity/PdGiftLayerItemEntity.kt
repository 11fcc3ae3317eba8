/*
 * Holds one optional gift entry with its option-list key and purchase-layer dropdown index.
 */
package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.detail2.OptionSelectableModule
import com.renlavel.on.product.retrofit.model.ProductGift

/**
 * The update callback is a constructor property, so it affects equals and copy.
 */
@Keep
data class PdGiftLayerItemEntity(
    val giftItem: ProductGift? = null,
    val keyOfOptionListData: Int? = null,
    val indexOfDropdownInPurchaseLayer: Int? = null,
    var updateDropdownGift: ((Any?, Any?, Any?, Any?) -> Unit)? = null
): OptionSelectableModule()
