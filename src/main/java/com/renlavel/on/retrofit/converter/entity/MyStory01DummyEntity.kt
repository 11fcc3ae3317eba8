/*
 * Builds the story module from a raw model by keeping its image list and review and gathering its
 * products into one list. Each marker on each main image becomes a product item. The raw bulletin
 * products are then appended after them. The combined list replaces the entity's bulletin product
 * list.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.DummyModuleEntityInterface
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.markerListData

class MyStory01DummyEntity: DummyModuleEntityInterface{
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        MyStory01ViewEntity().also { entity ->
            entity.mainImgList = rawModel.mainImgList
            entity.review = rawModel.review
            // The list is typed as PdData, so it can hold both the product items made from markers
            // and the raw bulletin products.
            ArrayList<PdData>().let { pdDataList ->
                rawModel.mainImgList?.forEach { mainImgListData ->
                    mainImgListData.markerList?.forEach { markerListData: markerListData ->
                        ProductItemEntity().also {
                            // A marker with a null productInfo still adds an item, with every one
                            // of these fields null.
                            it.spdNo = markerListData.productInfo?.spdNo
                            it.pdNo = markerListData.productInfo?.pdNo
                            it.spdNm = markerListData.productInfo?.spdNm
                            it.brdNo = markerListData.productInfo?.brdNo
                            it.brdNm = markerListData.productInfo?.brdNm
                            it.trNo = markerListData.productInfo?.trNo
                            it.trNm = markerListData.productInfo?.trNm
                            it.sitmNo = markerListData.productInfo?.sitmNo
                            it.scndFvrPrc = markerListData.productInfo?.scndFvrPrc
                            it.imgFullUrl = markerListData.productInfo?.imgFullUrl
                        }.let {
                            pdDataList.add(it)
                        }
                    }
                }
                // Bulletin products come after all marker products, which are in image order and
                // then marker order; duplicates are not removed.
                rawModel.bltnPdList?.forEach {
                    pdDataList.add(it)
                }

                // This is set to a list even when every source is null, so the result is then
                // empty rather than null.
                entity.bltnPdList =pdDataList
            }
        }
}
