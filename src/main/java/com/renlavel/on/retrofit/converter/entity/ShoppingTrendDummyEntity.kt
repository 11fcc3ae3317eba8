/*
 * Builds a ShoppingTrendViewEntity from the response's order, cart and wish lists. Any null list
 * becomes an empty one, so the entity's lists are never null.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The shopping trend module seltDShoppingReco01: the viewer's orders, cart and wishes. */
class ShoppingTrendDummyEntity : CommonDummyModuleEntity() {
    /**
     * For example, a response with three orders and a null cartList gives an orderList holding
     * those three and an empty cartList. viewType is not assigned here.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        ShoppingTrendViewEntity(
            orderList = rawModel.orderList ?: emptyList(),
            cartList = rawModel.cartList ?: emptyList(),
            wishList = rawModel.wishList ?: emptyList()
        )
}
