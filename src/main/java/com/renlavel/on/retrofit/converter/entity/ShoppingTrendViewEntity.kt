package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.DataListItem
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The shopping-trend module: the products most ordered, most put in the cart and most wished,
 * one page each.
 */
class ShoppingTrendViewEntity(
    var orderList: List<DataListItem> = emptyList(),
    var cartList: List<DataListItem> = emptyList(),
    var wishList: List<DataListItem> = emptyList(),
) : ModuleInfo<ModuleItemInfo>()
