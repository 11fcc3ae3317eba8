/*
 * Converts a raw module into a RecoRecommendProduct for a one-swipe recommendation. The header and
 * popup text fields are copied first. The products are then read from the "dataList" entry of the
 * pdList map and turned into ProductItemEntity objects through a Gson JSON round trip.
 */
package com.renlavel.on.retrofit.converter.entity

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.RecoRecommendProduct

class RecoOneSwipeEntity : CommonDummyModuleEntity() {

    private val gson = Gson()

    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> {
        val recoRecommendProduct = RecoRecommendProduct(
            title = rawModel.title,
        ).apply {
            boldText = rawModel.boldText
            morePd = rawModel.morePd
            popupTitle = rawModel.popupTitle
            popupBoldText = rawModel.popupBoldText
            moreLinkUrl = rawModel.moreLinkUrl
        }

        // If pdList is not a map, the safe cast fails and an empty ModuleInfo is returned. The
        // header fields already copied into recoRecommendProduct are then dropped.
        return (rawModel.pdList as? LinkedTreeMap<String, Any>)?.run {
            recoRecommendProduct.apply {
                // Inside run, get reads from the pdList map. A missing "dataList" key passes null
                // to getEntity, which leaves pdList null.
                pdList = getEntity((get("dataList") as List<LinkedTreeMap<String, Any>>?))
            }
        } ?: ModuleInfo()
    }

    /**
     * Serializing to JSON and parsing again binds the map keys to ProductItemEntity fields. The
     * TypeToken keeps the generic List type.
     */
    private fun getEntity(paramData: List<LinkedTreeMap<String, Any>>?): List<ProductItemEntity>? {
        val baseString = gson.toJson(paramData)
        return gson.fromJson(
            baseString,
            object : TypeToken<List<ProductItemEntity>>() {}.type,
        )
    }
}
