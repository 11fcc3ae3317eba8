/*
 * Turns one display module into an ordered list of view items: an optional title row, then a
 * banner row and a product row built from the first display set's composite data. Each entity gets
 * the common holder fields before it is listed, and the finished list is wrapped with margins at
 * the end.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

class PdBnN03Converter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(
    moduleConvertParams
) {
    override fun createBaseItemList(): List<BaseItem> {
        val list = mutableListOf<BaseItem>()

        // Impression tracking is on only when PropertyBundleHelper reports the module id as a
        // section name.
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val module: DpShopModule = moduleConvertParams.module

        // Only the first display set is read, so a null or empty list produces no banner or
        // product rows.
        val dpSet: DpSet? = module.dpSetList?.firstOrNull()
        var moduleData: CompositeData? = dpSet?.compositeData

        val mdulTtl: String? = module.mdulTtl
        // The title row and its margin are added only when the module title has non-blank text.
        if (mdulTtl.isNullOrBlank().not()) {
            val titleEntity = RenewalTitleEntity(module)
            titleEntity.showAd = isShowAdInTitle
            setCommonHolderEntityField(titleEntity)
            list.add(BaseItem(titleEntity, ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal))
            addMarginView(list)
        }

        moduleData?.run {
            val bannerEntity = PdBnN03BannerEntity(
                bannerImgUrl = imageUrl,
                bannerImageAltCnts = getImageAltCnts(),
                linkUrl = getImageLinkUrl(),
                oputTgtCd = getImageOputTgtCd(),
                adMdulNo = dpSet?.adMdulNo,
                bannerContentAnalysisJsonData = bannerContentAnalysisJsonDataGA,
                mainTitle = getText(0),
                subTitle = getText(1)
            ).also {
                setCommonHolderEntityField(it)
            }
            list.add(BaseItem(bannerEntity, ViewHolderType.PD_BN_N03_BANNER_VIEW_HOLDER.ordinal))
            addMarginView(list, 8)

            // Each raw product item gets the common fields before the list goes into a single
            // product entity; a null product list adds no product row.
            pd?.let {
                val invokeEntity = PdBnN03ProductEntity(rawProductList = it.map { item ->
                    setCommonHolderEntityField(item)
                    item
                }
                ).apply { setCommonHolderEntityField(this) }

                list.add(BaseItem(invokeEntity, ViewHolderType.PD_BN_N03_PRODUCT_VIEW_HOLDER.ordinal))
            }
        }

        return wrapListWithRenewalMargins(list)
    }
}
