/*
 * Adapts a ModuleInfo of DealPdDataItem to DealTwoItemEntity, using the first entry of items as
 * its product.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.MutableLiveData
import com.renlavel.on.retrofit.model.DealPdDataItem
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.recyclerview.viewItem.Slot

class DealPdEntity: ModuleInfo<DealPdDataItem>(), DealTwoItemEntity {
    override var isIndexedResponse: Boolean = false
    /**
     * Null when items is null or empty.
     */
    override val productItem: ProductItem?
        get() = items?.getOrNull(0)

    override var slot: Slot? = null

    override var isDibs: Boolean = false

    override val isDibsLiveData: MutableLiveData<Boolean> = MutableLiveData()
}
