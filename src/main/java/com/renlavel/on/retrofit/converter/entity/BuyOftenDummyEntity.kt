/*
 * Converts a MainDummyRawModel into a BuyOftenData module, copying title, popupTitle and morePd.
 * pdList is read directly as a list of Gson maps, which a JSON round trip turns into
 * RawProductItem objects.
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

class BuyOftenDummyEntity : CommonDummyModuleEntity() {
    private val gson: Gson = Gson()
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        BuyOftenData(
            title = rawModel.title
        ).apply {
            popupTitle = rawModel.popupTitle
            // A pdList that is not a list, such as a map holding a dataList entry, casts to null
            // and leaves the entity's pdList null.
            pdList = getEntity(rawModel.pdList as? MutableList<LinkedTreeMap<String, Any?>>)
            morePd = rawModel.morePd
        }

    private fun getEntity(paramData: MutableList<LinkedTreeMap<String, Any?>>?): MutableList<RawProductItem>? {
        // Round-trips through JSON to turn Gson maps into RawProductItem. A null list gives
        // null.
        return gson.fromJson(gson.toJson(paramData), GetEntityType().type)
    }

    private class GetEntityType : TypeToken<MutableList<RawProductItem>>()
}
