/*
 * Builds the list rows for one banner module from the module's data. The product count, theme and
 * aspect ratio are read from the module attributes. DP sets are kept only if they have an image
 * URL, a first text and enough products, and at most 10 are kept. Each kept set becomes a banner
 * item, and the items go into one holder entity wrapped with renewal margins.
 * setCommonHolderEntityField runs on every kept product, on every item and on the holder.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.BrdData
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.ModuleAttribution
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import text.StringUtils2
import app.util.AppHelpers

/**
 * PD_bn_N01 배너 모듈 변환기
 * DP 세트당 1개 배너, 최대 10개 세트
 */
class PdBnN01Converter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        val mdulAttr: ModuleAttribution? = moduleConvertParams.moduleData.mdulAttr
        val productUnitCount = getProductUnitCount(mdulAttr?.productUnitCount)
        val theme = getBgTheme(mdulAttr?.bgTheme)
        val aspectRatio = getBannerAspectRatio(mdulAttr?.bannerSize)

        val dpSetList = getValidDpSetList(productUnitCount)
        // Returning here means a module with no valid sets yields no rows, and enableImpression is
        // left unset.
        if (dpSetList.isEmpty()) return emptyList()

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val viewTypeConfig = PdBnN01ViewTypeConfig(
            aspectRatio = aspectRatio,
            theme = theme,
            productUnitCount = productUnitCount
        )

        // A null result is skipped, so items may be fewer than dpSetList, though the filter
        // already drops sets whose compositeData is null.
        val bannerItems = ArrayList<PdBnN01Item>()
        for (dpSet in dpSetList) {
            val item = convertDpSetToItem(dpSet, viewTypeConfig)
            if (item != null) {
                bannerItems.add(item)
            }
        }

        val moduleTitleEntity = RenewalTitleEntity(module = moduleConvertParams.moduleData)

        val moduleHolderEntity = PdBnN01Entity(
            bgTheme = theme,
            moduleTitleEntity = moduleTitleEntity,
            items = bannerItems,
            aspectRatio = aspectRatio
        )

        setCommonHolderEntityField(moduleHolderEntity)
        // The whole module is one list row, and the banners are carried inside the holder's items.
        return wrapListWithRenewalMargins {
            listOf(BaseItem(moduleHolderEntity, ViewHolderType.PD_BN_N01_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * 유효한 DP 세트 필터링 (이미지 URL, 텍스트, 상품 N개 필요)
     */
    private fun getValidDpSetList(productUnitCount: Int): List<DpSet> {
        val dpSetList: List<DpSet> = moduleConvertParams.moduleData.dpSetList ?: return emptyList()
        return dpSetList
            .filter { dpSet ->
                val compositeData = dpSet.compositeData
                // Comparing the let result with true makes a set whose compositeData is null count
                // as invalid.
                compositeData?.let {
                    !StringUtils2.isEmpty(it.imageUrl) &&
                    !StringUtils2.isEmpty(it.getText(0)) &&
                    AppHelpers.unboxInt(it.pd?.size) >= productUnitCount
                } == true
            }
            .take(MAX_SET_COUNT)
    }

    /**
     * DpSet -> PdBnN01Item 변환
     */
    private fun convertDpSetToItem(
        dpSet: DpSet,
        viewTypeConfig: PdBnN01ViewTypeConfig
    ): PdBnN01Item? {
        val compositeData: CompositeData = dpSet.compositeData ?: return null
        val theme = viewTypeConfig.theme
        val productUnitCount = viewTypeConfig.productUnitCount

        val brdData: BrdData? = compositeData.brd?.firstOrNull()

        // Only the DARK theme uses the second image as a background; WHITE and LIGHT_GRAY get
        // null.
        val bgImageUrl = if (theme == PdBnN01Theme.DARK) {
            compositeData.getImageUrl(1)
        } else {
            null
        }

        // Extra products are cut off; with 5 products and a count of 4, only the first 4 are kept.
        val productDataList: List<RawProductItem>? = compositeData.pd?.take(productUnitCount)
        productDataList?.forEach { setCommonHolderEntityField(it) }

        return PdBnN01Item(
            bgImageUrl = bgImageUrl,
            brandImageUrl = compositeData.imageUrl,
            brandImageAltCnts = compositeData.getImageAltCnts(),
            mainTitle = compositeData.getText(0),
            subTitle = compositeData.getText(1),
            linkUrl = compositeData.getImageLinkUrl(),
            oputTgtCd = compositeData.getImageOputTgtCd(),
            brandName = brdData?.brdNm,
            brandNo = brdData?.brdNo,
            productList = productDataList,
            viewTypeConfig = viewTypeConfig,
            bannerAnalysisJsonData = compositeData.bannerContentAnalysisJsonDataGA,
            brandAnalysisJsonData = brdData?.moduleContentAnalysisJsonData,
            officialBrndStoreYn = brdData?.brndStoreInfo?.officialBrndStoreYn,
            deptBrndStoreYn = brdData?.brndStoreInfo?.deptBrndStoreYn,
            wishId = brdData?.brndStoreInfo?.trNo.orEmpty(),
            lrtrNo = brdData?.brndStoreInfo?.lrtrNo,
            isWish = false
        ).also { setCommonHolderEntityField(it) }
    }

    private fun getProductUnitCount(productUnitCountStr: String?): Int {
        // Only a value that parses to 4 gives 4; null, "2" or "5" all fall back to 3.
        return if (AppHelpers.parseIntOrZero(productUnitCountStr) == 4) 4 else DEFAULT_PRODUCT_UNIT_COUNT
    }

    private fun getBgTheme(bgThemeStr: String?): PdBnN01Theme {
        // Any value other than "white" or "light", including null, gives DARK.
        return when (bgThemeStr) {
            "white" -> PdBnN01Theme.WHITE
            "light" -> PdBnN01Theme.LIGHT_GRAY
            else -> PdBnN01Theme.DARK
        }
    }

    private fun getBannerAspectRatio(bannerSizeStr: String?): String {
        // Any value other than "medium", including null, gives the large ratio.
        return when (bannerSizeStr) {
            "medium" -> ASPECT_RATIO_MEDIUM
            else -> ASPECT_RATIO_LARGE
        }
    }

    companion object {
        const val DEFAULT_PRODUCT_UNIT_COUNT = 3
        private const val MAX_SET_COUNT = 10
        const val ASPECT_RATIO_LARGE = "H,320:287"
        private const val ASPECT_RATIO_MEDIUM = "H,320:210"
    }
}
