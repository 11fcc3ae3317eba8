package com.renlavel.on.retrofit.converter.converters.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.wish.WishableAction
import com.renlavel.on.retrofit.model.wish.WishResponse
import retrofit2.Response

/**
 * Holds one module's items; both wish requests stay null until assigned.
 */
data class BrandStoreDibsEntity(
    var brandStoreItemList: List<BrandStoreDibsItem> = emptyList()
): ModuleHolderEntity(), WishableAction {
    override var requestWishable: ((String, Boolean, (Response<WishResponse>) -> Unit) -> Unit)? = null
    override var requestWishableList: ((List<String>, Boolean, (Response<WishResponse>) -> Unit) -> Unit)? = null
}
