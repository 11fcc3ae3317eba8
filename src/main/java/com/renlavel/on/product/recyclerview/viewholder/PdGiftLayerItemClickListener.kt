package com.renlavel.on.product.recyclerview.viewholder

import android.view.View
import com.renlavel.on.product.entity.PdGiftLayerItemEntity

/**
 * Tap on a gift row of the gift layer: hands the gift, its list key, the dropdown's index in the
 * purchase layer and the row position to the entity's updateDropdownGift.
 */
class PdGiftLayerItemClickListener(
    private val entity: PdGiftLayerItemEntity,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        entity.updateDropdownGift?.invoke(
            entity.keyOfOptionListData,
            entity.indexOfDropdownInPurchaseLayer,
            position,
            entity.giftItem,
        )
    }
}
