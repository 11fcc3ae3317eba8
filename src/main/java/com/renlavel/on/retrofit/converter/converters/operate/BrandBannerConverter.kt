/*
 * Maps the module's composite data to a single brand banner row, taking the first brand's name and
 * number, the first text's content, the first image as main content and the remaining images as a
 * list. If the composite data or any of its three lists is null or empty, no rows are produced,
 * and the result is returned as built, with no margin wrapping.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.BrandBannerEntity

class BrandBannerConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> = buildList<BaseItem> {
        val compositeData =
            moduleConvertParams.dpShopModule.compositeData ?: return@createBaseItemList emptyList()

        val brand = compositeData.brd
        val text = compositeData.txt
        val imageList = compositeData.img
        if (brand.isNullOrEmpty() || text.isNullOrEmpty() || imageList.isNullOrEmpty()) {
            return@createBaseItemList emptyList()
        }

        val brdNm = compositeData.brd?.getOrNull(0)?.brdNm
        val brdNo = compositeData.brd?.getOrNull(0)?.brdNo
        val txtCnts = compositeData.txt?.getOrNull(0)?.txtCnts
        val content = compositeData.img?.getOrNull(0)
        // With 4 images, content is image 0 and subList gives images 1 to 3; with one image the
        // sublist is empty. subList is a view backed by imageList.
        val brandImageList = runCatching { imageList.subList(1, imageList.size) }
            .getOrNull() ?: emptyList()

        val model = BrandBannerEntity(
            brdNm, brdNo, txtCnts, content, brandImageList
        )

        setCommonHolderEntityField(model)

        BaseItem(
            item = model,
            viewType = ViewHolderType.BRAND_BANNER_VIEW_HOLDER.ordinal
        ).also {
            add(it)
        }
    }
}
