/*
 * Turns a module's composite data into a single brand or store wish row. createBaseItemList fills
 * the common fields on a new BrandStoreDibsEntity, then picks a builder by module id. Each builder
 * reads the first brand or store of up to six entries into items with the wish flag cleared. An
 * empty result yields no row.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.util.truncate
import com.renlavel.on.retrofit.model.CompositeData

/**
 * The cap is applied before entries without data are skipped: of seven entries only the first six
 * are read, and if two of those lack data the row holds four items.
 */
private const val MAX_ITEM_COUNT = 6

class BrandStoreDibsConverter(
    moduleConvertParams: ModuleConvertParams
) : BaseModuleConverter(moduleConvertParams) {

    private fun getBrandData(
        compositeDataList: List<CompositeData>?
    ): List<BrandStoreDibsItem> {
        val list = mutableListOf<BrandStoreDibsItem>()

        (compositeDataList ?: emptyList()).take(MAX_ITEM_COUNT).forEach { data ->
            val item = data.brd?.firstOrNull()?.let { brdData ->
                BrandStoreDibsItem(
                    wishId = brdData.brdNo.orEmpty(),
                    isWish = false,
                    text = brdData.brdNm?.truncate(6).orEmpty(),
                    imgUrl = data.brandImageUrl,
                    linkUrl = data.getBrandLinkUrl(mallNo),
                    brdData = brdData,
                    trData = null
                )
            }

            item?.let(list::add)
        }

        return list
    }

    private fun getStoreData(
        compositeDataList: List<CompositeData>?
    ): List<BrandStoreDibsItem> {
        val list = mutableListOf<BrandStoreDibsItem>()

        (compositeDataList ?: emptyList()).take(MAX_ITEM_COUNT).forEach { data ->
            val item = data.tr?.firstOrNull()?.let { trData ->
                BrandStoreDibsItem(
                    wishId = trData.trNo.orEmpty(),
                    isWish = false,
                    lrtrNo = trData.lrtrNo,
                    text = trData.lrtrNm ?: trData.trNm.orEmpty(),
                    imgUrl = trData.imgFullUrl,
                    linkUrl = data.storeLinkUrl,
                    brdData = null,
                    trData = trData,
                )
            }

            item?.let(list::add)
        }

        return list
    }


    override fun createBaseItemList(): List<BaseItem> {
        val convertData = BrandStoreDibsEntity()
        setCommonHolderEntityField(convertData)

        // The brand module lists brands; every other module lists stores
        convertData.brandStoreItemList = when(moduleId) {
            "brand_03" -> getBrandData(moduleConvertParams.module.compositeDataList)
            else -> getStoreData(moduleConvertParams.module.compositeDataList)
        }

        // With nothing to show the module yields no list item, so no view holder is created.
        if (convertData.brandStoreItemList.isEmpty())
            return emptyList()

        return listOf(
            BaseItem(
                convertData,
                ViewHolderType.BRAND_STORE_DIBS_VIEW_HOLDER.ordinal
            )
        )
    }


}
