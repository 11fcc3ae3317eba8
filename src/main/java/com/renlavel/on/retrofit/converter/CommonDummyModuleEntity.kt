package com.renlavel.on.retrofit.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * Base of the dummy-module entity builders that read the common MainDummyRawModel fields
 * (title, pdList, morePd, data ...).
 */
abstract class CommonDummyModuleEntity : DummyModuleEntityInterface {

    /**
     * Turns a field Gson left untyped (maps and lists) into T by writing it back to JSON; null
     * when the field is missing or does not have T's shape.
     */
    protected inline fun <reified T> convert(value: Any?): T? =
        value?.let { runCatching { Gson().fromJson<T>(Gson().toJson(it), object : TypeToken<T>() {}.type) }.getOrNull() }

    /** The response's products as a product module: one item whose pd is the product list. */
    protected fun products(rawModel: MainDummyRawModel, pdList: Any? = rawModel.pdList): ProductEntity =
        ProductEntity().apply {
            items = listOf(ModuleItemInfo(pd = convert<List<RawProductItem>>(pdList) ?: emptyList()))
        }
}
