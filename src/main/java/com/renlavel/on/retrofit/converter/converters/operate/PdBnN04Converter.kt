/*
 * Turns one display module into list items: an optional title row with a margin, then a single
 * item that holds every banner-and-product set that passed the checks, or no items at all.
 * createBaseItemList drives the flow. For each dpSet it calls createBannerEntity and
 * createProductEntity, keeps the set only when both parts are visible, and wraps the result in
 * renewal margins only when something is left.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class PdBnN04Converter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    // The module is shown only when at least this many banner/product sets are visible
    private val MIN_SET_COUNT = 2

    override fun createBaseItemList(): List<BaseItem> {
        return buildList {

            // A title row and its margin view are added only when mdulTtl has text.
            if (!moduleConvertParams.module.mdulTtl.isNullOrEmpty()) {
                val renewalTitleEntity = RenewalTitleEntity(moduleConvertParams.module).also {
                    it.showAd = isShowAdInTitle
                    it.setCommonHolderEntityField()
                }
                add(
                    BaseItem(
                        data = renewalTitleEntity,
                        viewType = ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal,
                    )
                )
                addMarginView()
            }

            // This return leaves createBaseItemList itself, not just buildList. A null dpSetList
            // therefore drops any title already added and skips the margin wrapping.
            val dpSetList: List<DpSet> =
                moduleConvertParams.module.dpSetList ?: return emptyList()
            // A set is kept only if it has compositeData, a product entity can be built from it,
            // and both the banner and product visibility flags are true; otherwise mapNotNull
            // drops it.
            val setEntityList = dpSetList.mapNotNull { dpSet ->
                dpSet.compositeData?.let { compositeData ->
                    val bannerEntity = createBannerEntity(compositeData, dpSet)
                    val productEntity = createProductEntity(dpSet)
                    if (bannerEntity == null || productEntity == null) {
                        return@mapNotNull null
                    }
                    if (!bannerEntity.isBannerSetVisible) {
                        return@mapNotNull null
                    }
                    if (!productEntity.isProductSetVisible) {
                        return@mapNotNull null
                    }

                    PdBnN04SetEntity(
                        modId = moduleConvertParams.module.moduleId,
                        productEntity = productEntity,
                        bannerEntity = bannerEntity,
                        module = moduleConvertParams.module
                    ).also {
                        it.setCommonHolderEntityField()
                    }
                }
            }.toMutableList()

            // Example: three dpSets where one has no pd leaves two sets, so the module is shown.
            // If only one set survives, the whole module is dropped, title included.
            if(setEntityList.size < MIN_SET_COUNT) return emptyList()

            if (setEntityList.isNotEmpty()) {
                // The result of isSectionName for this module id is stored in enableImpression
                // before the list item is built.
                PropertyBundleHelper.isSectionName(moduleId).also {
                    enableImpression = it
                }

                val setListEntity = PdBnN04SetListEntity(
                    modId = moduleId,
                    setEntityList = setEntityList,
                    module = moduleConvertParams.module
                ).also {
                    it.setCommonHolderEntityField()
                    it.showModuleImpression = true
                }

                add(
                    BaseItem(
                        data = setListEntity,
                        viewType = ViewHolderType.PD_BN_N04_VIEW_HOLDER.ordinal,
                    )
                )
            }
        }.run {
            // Margins are added only around a non-empty list, so an empty module produces no
            // margin views.
            if (isNotEmpty()) wrapListWithRenewalMargins()
            else emptyList()
        }
    }

    private fun createBannerEntity(
        compositeData: CompositeData,
        dpSet: DpSet,
    ): PdBnN04BannerEntity {
        // Reads the first image and its lnkUrl, the first two text entries and the first brand
        // entry. getOrNull turns any missing entry into null instead of throwing.
        return compositeData.run {

            val imgData = img?.getOrNull(0)
            val lnkUrl = img?.getOrNull(0)?.lnkUrl
            val txtCnts1 = txt?.getOrNull(0)?.txtCnts
            val txtCnts2 = txt?.getOrNull(1)?.txtCnts
            val brdData = brd?.getOrNull(0)

            PdBnN04BannerEntity(
                modId = moduleConvertParams.module.moduleId,
                bannerImg = imgData,
                linkUrl = lnkUrl,
                txt1 = txtCnts1,
                txt2 = txtCnts2,
                brdData = brdData,
            ).also {
                it.setCommonHolderEntityField()
            }
        }
    }

    private fun createProductEntity(dpSet: DpSet): PdBnN04ProductEntity? {

        // A null or empty pd list gives a null result, which makes the caller drop the set. apply
        // changes each product item in place, and moduleItemIndex is the item's 0-based position
        // within this set only.
        return dpSet.compositeData?.pd?.takeIf { it.isNotEmpty() }?.mapIndexed { index, productItem ->
            productItem.apply {
                this.setCommonHolderEntityField()
                showWishButton = true
                moduleItemIndex = index
            }
        }?.let { productList ->
            PdBnN04ProductEntity(
                moduleConvertParams.module.moduleId,
                productList,
                moduleConvertParams.module)
                .apply {
                    this.setCommonHolderEntityField()
                }
        }
    }
}
