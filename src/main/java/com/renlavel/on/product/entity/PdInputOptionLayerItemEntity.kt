package com.renlavel.on.product.entity

import androidx.annotation.Keep
import com.renlavel.on.product.retrofit.model.ItypOptValJsnItem

/**
 * One value row in the layer of a list-type input option.
 * updateDropdownInputOption gets (indexInPurchaseLayer, position, value, positionInStockManager).
 */
@Keep
data class PdInputOptionLayerItemEntity(
    val itypOptValJsnItem: ItypOptValJsnItem? = null,
    val masterIndexInPurchaseLayer: Int? = null,
    var updateDropdownInputOption: ((Int?, Int?, ItypOptValJsnItem?, Int?) -> Unit)? = null,
    val positionInStockManager: Int? = null,
) {
    val indexInPurchaseLayer: Int?
        get() = masterIndexInPurchaseLayer
}
