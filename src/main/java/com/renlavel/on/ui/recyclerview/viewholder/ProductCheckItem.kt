package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot

/**
 * One product row with a check box: the product module, how its price is shown, its slot in the
 * module and whether the viewer has checked it.
 */
class ProductCheckItem(
    val data: ProductEntity,
    val style: Style,
    val slot: Slot,
    var checked: Boolean = false
) {
    enum class Style(val showOriginPrice: Boolean) {
        WITH_ORIGIN_PRICE(true),
        PRICE_ONLY(false)
    }
}
