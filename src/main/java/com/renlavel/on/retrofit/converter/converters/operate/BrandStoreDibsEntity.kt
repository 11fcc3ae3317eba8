package com.renlavel.on.retrofit.converter.converters.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.wish.WishableAction
import i9.q_2

/**
 * Holds one module's items; both wish requests stay null until assigned.
 */
data class BrandStoreDibsEntity(
    var brandStoreItemList: List<BrandStoreDibsItem> = emptyList()
): ModuleHolderEntity(), WishableAction {
    override var requestWishable: q_2? = null
    override var requestWishableList: q_2? = null
}
