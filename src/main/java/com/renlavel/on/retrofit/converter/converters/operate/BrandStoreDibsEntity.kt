/*
 * Holder for the brand or store wish row. It implements WishableAction with two callback slots
 * that stay null until assigned. One takes a single WishableData and the other a list; each also
 * takes an optional WishResultException handler and a result callback.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.wish2.WishResultException
import com.renlavel.on.retrofit.model.wish.WishableData
import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.wish.WishableAction
import com.renlavel.on.retrofit.model.wish.WishResponse
import retrofit2.Response

data class BrandStoreDibsEntity(
    var brandStoreItemList: List<BrandStoreDibsItem> = emptyList()
): ModuleHolderEntity(), WishableAction {
    override var requestWishable: ((WishableData, ((WishResultException) -> Unit)?, (WishableData) -> Unit) -> Unit)? = null
    override var requestWishableList: ((List<WishableData>, ((WishResultException) -> Unit)?, (List<WishableData>) -> Unit) -> Unit)? = null
}
