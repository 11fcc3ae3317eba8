/*
 * Builds a module by writing the raw model's data field as JSON and parsing it back as a
 * Reco16TabProductListEntity. If parsing yields null, or an object that is not a ModuleInfo, an
 * empty ModuleInfo is returned instead.
 */
package com.renlavel.on.retrofit.converter.entity

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class CxReco16DummyEntity : CommonDummyModuleEntity() {
    /**
     * A data value that is neither a LinkedTreeMap nor null makes the cast throw
     * ClassCastException; a null data value is written as "null", parses back to null and gives
     * the empty ModuleInfo.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        getEntity(rawModel.data as LinkedTreeMap<*, *>?) as? ModuleInfo<ModuleItemInfo> ?: ModuleInfo()

    private fun getEntity(anyDt: Any?): Reco16TabProductListEntity? {
        val gson = Gson()
        return gson.fromJson(
            gson.toJson(anyDt).toString(),
            CxReco16DummyEntity.GetEntityType().type
        )
    }

    private class GetEntityType :
        TypeToken<Reco16TabProductListEntity>()
}
