/*
 * Holds one product of a combination deal of type two, together with its dibs state and slot,
 * through the DealTwoItemEntity interface.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.MutableLiveData
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.recyclerview.viewItem.Slot

/** 조합형 2의, 각각의 상품 정보 */
class DealProductCombTwoItemEntity: ModuleInfo<ModuleItemInfo>(), DealTwoItemEntity {
    var productItemEntity: ProductItemEntity? = null
    /**
     * Returns productItemEntity as the ProductItem, so it is null until that field is set.
     */
    override val productItem: ProductItem?
        get() = productItemEntity
    override var isDibs: Boolean = false
    /**
     * Kept apart from isDibs; nothing in this class keeps the two values in step.
     */
    override val isDibsLiveData: MutableLiveData<Boolean> = MutableLiveData()
    override var slot: Slot? = null
    override var isIndexedResponse: Boolean = false
}
