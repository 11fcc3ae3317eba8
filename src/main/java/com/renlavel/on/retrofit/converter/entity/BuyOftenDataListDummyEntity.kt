/*
 * Converts a MainDummyRawModel into a BuyOftenData module. title, popupTitle and morePd are copied
 * across. The product list comes from the dataList entry of a pdList map and is turned into
 * RawProductItem objects by a JSON round trip.
 */
package com.renlavel.on.retrofit.converter.entity

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.RawProductItem

class BuyOftenDataListDummyEntity : CommonDummyModuleEntity() {
    private val gson: Gson = Gson()
    /**
     * When rawModel.pdList is not a LinkedTreeMap, the pdList assignment is skipped and the entity
     * keeps its default. morePd falls back to false when the raw value is null.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        BuyOftenData(
            title = rawModel.title
        ).apply {
            popupTitle = rawModel.popupTitle
            (rawModel.pdList as? LinkedTreeMap<String, Any?>)?.let { list ->
                pdList = getEntity(list["dataList"] as List<LinkedTreeMap<String, Any?>>?)
            }
            morePd = rawModel.morePd ?: false
        }

    private fun getEntity(paramData: List<LinkedTreeMap<String, Any?>>?): MutableList<RawProductItem>? {
        // Round-trips through JSON to turn Gson maps into RawProductItem. A null list gives
        // null.
        return gson.fromJson(gson.toJson(paramData), GetEntityType().type)
    }

    private class GetEntityType : TypeToken<MutableList<RawProductItem>>()
}
