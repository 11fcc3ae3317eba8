/*
 * Converts a raw module into a RecoRecommendProduct for a three-swipe recommendation. scatNo,
 * title, boldText and morePd are copied across. brdPdList, read as a list of maps, is turned into
 * ProductItemEntity objects through a Gson JSON round trip.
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

class RecoThreeSwipeEntity : CommonDummyModuleEntity() {

    private val gson = Gson()

    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> {
        val recoRecommendProduct = RecoRecommendProduct(
            title = rawModel.title,
        ).apply {
            this.scatNo = rawModel.scatNo
            this.boldText = rawModel.boldText
            this.morePd = rawModel.morePd
        }

        // Unlike the one-swipe converter, the products come straight from brdPdList rather than
        // from a nested key. A null brdPdList returns an empty ModuleInfo.
        return (rawModel.brdPdList as List<LinkedTreeMap<String, Any>>?)?.run {
            recoRecommendProduct.apply {
                // this@run refers to the map list from run, because inside apply the plain this is
                // the RecoRecommendProduct.
                pdList = getEntity(this@run)
            }
        } ?: ModuleInfo()
    }

    /**
     * The JSON round trip lets Gson map keys onto ProductItemEntity fields. The TypeToken keeps
     * the List element type at runtime.
     */
    private fun getEntity(paramData: List<LinkedTreeMap<String, Any>>?): List<ProductItemEntity>? {
        val baseString = gson.toJson(paramData)
        return gson.fromJson(
            baseString,
            object : TypeToken<List<ProductItemEntity>>() {}.type,
        )
    }
}
