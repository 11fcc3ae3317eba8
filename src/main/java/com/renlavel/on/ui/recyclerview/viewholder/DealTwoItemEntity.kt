/*
 * Declares what a two-item deal entry exposes: a read-only product, a settable slot, a dibs flag
 * as a plain value and as MutableLiveData, and isIndexedResponse.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.MutableLiveData
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.recyclerview.viewItem.Slot

interface DealTwoItemEntity {
    val productItem: ProductItem?
    var slot: Slot?
    var isDibs: Boolean
    val isDibsLiveData: MutableLiveData<Boolean>
    var isIndexedResponse: Boolean
}
