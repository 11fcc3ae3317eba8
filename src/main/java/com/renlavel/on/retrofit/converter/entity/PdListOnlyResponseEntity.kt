/*
 * Turns the loosely typed product maps in a raw module's pdList into a product-list module.
 * newInstance passes them to getEntity, which serializes the maps to JSON with Gson and reads them
 * back as typed DSearch04ProductItem objects. Each of those is then copied into a fresh
 * DSearch04ProductItem that also carries a position number. The copies go into a
 * DSearch04ProductItemEntity, which is returned cast to ModuleInfo<ModuleItemInfo>.
 */
package com.renlavel.on.retrofit.converter.entity

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class PdListOnlyResponseEntity : CommonDummyModuleEntity() {

    private val gson = Gson()

    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> {
        // A null pdList returns an empty ModuleInfo at once, without building a
        // DSearch04ProductItemEntity.
        val contents = rawModel.pdList ?: return ModuleInfo()
        @Suppress("UNCHECKED_CAST")
        return DSearch04ProductItemEntity().apply {
            // The safe cast gives null when pdList is not a List, and Gson turns null into "null"
            // and back into null. items then falls back to an empty list. The element type is not
            // checked at runtime.
            items = (getEntity(contents as? List<LinkedTreeMap<String, Any>>))?.mapIndexed { index, model ->
                DSearch04ProductItem(
                    goodsNo = model.goodsNo,
                    brandName = model.brandName,
                    salePrice = model.salePrice,
                    spdId = model.spdId,
                    turn = model.turn,
                    instCpnRate = model.instCpnRate,
                    orgPrice = model.orgPrice,
                    itemId = model.itemId,
                    sItemId = model.sItemId,
                    catNo = model.catNo,
                    catName = model.catName,
                    id = model.id,
                    pdId = model.pdId,
                    mallCd = model.mallCd,
                    goodsRank = model.goodsRank,
                    catDepth = model.catDepth,
                    goodsName = model.goodsName,
                    brandNo = model.brandNo,
                    videoUrl = model.videoUrl,
                    img360Id = model.img360Id,
                    ageLmtCd = model.ageLmtCd,
                    bcstCoDvsCd = model.bcstCoDvsCd,
                ).apply {
                    imgUrl = model.imgUrl
                    // The stored index is 1-based: the first element, at mapIndexed index 0, gets
                    // index 1, and the third gets 3.
                    this.index = index + 1
                }
            } ?: arrayListOf()
        } as ModuleInfo<ModuleItemInfo>
    }

    /**
     * The JSON round trip lets Gson bind map keys to DSearch04ProductItem fields. The anonymous
     * TypeToken subclass keeps the List element type, which erasure would otherwise lose.
     */
    private fun getEntity(paramData: List<LinkedTreeMap<String, Any>>?): List<DSearch04ProductItem>? {
        val baseString = gson.toJson(paramData)
        return gson.fromJson(baseString, object : TypeToken<List<DSearch04ProductItem>>() {}.type)
    }
}
