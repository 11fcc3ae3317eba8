/*
 * Turns one PdBnN02 module into a flat list of view items: an optional title followed by a 16
 * margin, then a banner and a product row built from the first display set's composite data. Each
 * part is added only when its entity reports itself visible, with an 8 margin between banner and
 * products. The module impression is given to the banner when it is visible and to the products
 * otherwise, so only one of the two carries it. The list is wrapped in renewal margins, or is
 * empty when there is no composite data or nothing to show.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class PdBnN02Converter(
    moduleConvertParams: ModuleConvertParams,
) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        // Set before any entity below is built, because each entity's enableImpression is read
        // later.
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val baseItemList = mutableListOf<BaseItem>()
        // 타이틀
        if (!moduleConvertParams.module.mdulTtl.isNullOrEmpty()) {
            // The title is added only when mdulTtl is non-empty.
            val titleData = RenewalTitleEntity(moduleConvertParams.module).apply {
                showAd = isShowAdInTitle
                setCommonHolderEntityField(this)
            }

            baseItemList.add(
                BaseItem(
                    data = titleData,
                    viewType = ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal,
                ),
            )

            baseItemList.addMarginView(
                marginHeight = 16,
            )
        }

        // Only the first display set is used; if it or its compositeData is null, the run block
        // returns an empty list, dropping even the title.
        moduleConvertParams.module.dpSetList?.getOrNull(0)?.compositeData?.let { compositeData ->
            val bannerSize = moduleConvertParams.module.mdulAttr?.bannerSize ?: "large"// large, small, medium, N
            val productSize = moduleConvertParams.module.mdulAttr?.productUnitCount ?: "4"// 3, 4, N

            val imgData = compositeData.img?.getOrNull(0)
            val vodData = compositeData.vod?.getOrNull(0)
            // The tap link comes only from the first image, so with no image the banner falls back
            // to the brand shop URL.
            val linkUrl = imgData?.lnkUrl
            val txt1 = compositeData.txt?.getOrNull(0)?.txtCnts
            val txt2 = compositeData.txt?.getOrNull(1)?.txtCnts
            val brdData = compositeData.brd?.getOrNull(0)
            // An empty product list becomes null, which the product entity counts as zero items.
            val pdList = moduleConvertParams.module.dpSetList?.getOrNull(0)?.compositeData?.pd?.takeIf { it.isNotEmpty() }

            // 배너
            val bannerHolderEntity = PdBnN02BannerEntity(
                modId = moduleConvertParams.module.moduleId,
                bannerType = bannerSize,
                bannerImg = imgData,
                bannerVideo = vodData,
                linkUrl = linkUrl,
                txt1 = txt1,
                txt2 = txt2,
                brdData = brdData,
            ).also {
                setCommonHolderEntityField(it)
            }

            val isBannerSetVisible = bannerHolderEntity.isBannerSetVisible
            if (isBannerSetVisible) {
                bannerHolderEntity.showModuleImpression = bannerHolderEntity.enableImpression
                baseItemList.add(
                    BaseItem(
                        data = bannerHolderEntity,
                        viewType = ViewHolderType.PD_BN_N02_BANNER_VIEW_HOLDER.ordinal,
                    ),
                )
            }

            // 상품 목록
            val productHolderEntity = PdBnN02ProductEntity(
                modId = moduleConvertParams.module.moduleId,
                productList = pdList?.mapIndexed { index, item ->
                    setCommonHolderEntityField(item)
                    // Items are changed in place and returned as they are, each marked for a wish
                    // button and numbered by its position in the list.
                    item.showWishButton = true
                    item.moduleItemIndex = index

                    item
                },
                productType = productSize,
                module = moduleConvertParams.module,
            ).also {
                setCommonHolderEntityField(it)
            }
            // For example, with a visible banner the products get false here even when their
            // enableImpression is true.
            productHolderEntity.showModuleImpression = if (isBannerSetVisible) {
                false
            } else {
                productHolderEntity.enableImpression
            }

            val isProductSetVisible = productHolderEntity.isProductSetVisible
            if (isProductSetVisible) {
                // The 8 gap is added only when both banner and products are shown.
                if (isBannerSetVisible) {
                    baseItemList.addMarginView(marginHeight = 8)
                }
                baseItemList.add(
                    BaseItem(
                        data = productHolderEntity,
                        viewType = ViewHolderType.PD_BN_N02_PRODUCT_VIEW_HOLDER.ordinal,
                    ),
                )
            }

            // Returns from the whole function, not just the let block; a title alone still counts
            // as non-empty and is kept.
            if (baseItemList.isEmpty()) return emptyList()
        } ?: kotlin.run {
            return emptyList()
        }

        return wrapListWithRenewalMargins(baseItemList)
    }
}
