/*
 * Turns the untyped product list of a raw module into a product swipe module. getEntity re-reads
 * the raw map list as typed deal data through a Gson round trip. newInstance then copies each
 * entry into a product item and wraps the items with a fixed title and subtitle. When there is
 * nothing to read, it returns an empty ModuleInfo instead.
 */
package com.renlavel.on.retrofit.converter.entity

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.DealProductSwipeEntity
import com.renlavel.on.retrofit.model.DealSearch01Data
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductItemEntity

class DealSearch01DummyEntity: CommonDummyModuleEntity() {

    /**
     * One Gson instance per converter, used by getEntity for both the serialize and deserialize
     * steps.
     */
    private val gson: Gson = Gson()

    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> {

        // The `as?` cast gives null when pdList is not a List. getEntity then returns null and the
        // `?:` fallback yields an empty ModuleInfo, while an empty list still yields a swipe
        // module with no items.
        return getEntity(rawModel.pdList as? List<LinkedTreeMap<String, Any>>)?.let { paramData ->
            paramData.map { result ->
                ProductItemEntity().apply {
                    brdNm = result.brandName
                    spdNm = result.goodsName
                    // Original price goes to slPrc and sale price to scndFvrPrc.
                    slPrc = result.orgPrice
                    scndFvrPrc = result.salePrice
                    // The coupon rate fills the discount value field.
                    dcVal = result.instCpnRate
                    pdNo = result.pdId
                    spdNo = result.spdId
                    sitmNo = result.itemId
                    ageLmtCd = result.ageLimitCode
                    imgFullUrl = result.imgUrl
                    img360Id = result.img360Id
                    vdoUrl = result.vdoUrl
                }
            }.let { itemList ->
                DealProductSwipeEntity(
                    title = "인기 급상승 딜",
                    subTitle = "지금 가장 많이 판매되고 있는 상품이에요",
                    pdList = itemList
                )
            }
        } ?: ModuleInfo()
    }

    private fun getEntity(paramData: List<LinkedTreeMap<String, Any>>?): List<DealSearch01Data>? {
        // Writes the maps back to JSON and parses them with a TypeToken so Gson knows the element
        // type; a null input serializes to a JSON null and parses back to null.
        return this.gson.fromJson(this.gson.toJson(paramData), object : TypeToken<List<DealSearch01Data>>() {}.type)
    }

}
