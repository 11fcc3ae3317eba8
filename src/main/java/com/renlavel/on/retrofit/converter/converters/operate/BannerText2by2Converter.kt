/*
 * Turns the module's display sets into a grid of at most four image-and-text banners, framed by
 * two margin views. Sets lacking an image URL or either of the first two texts are dropped. The
 * rest are cut to an even count, and each becomes its own CompositeDataEntity item sharing the
 * module, with spanSize 3 and margins of 16.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import kotlin.math.min

/**
 * 가로 2x2 가이드 타입
 */
class BannerText2by2Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {


    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val baseItemList = mutableListOf<BaseItem>()

        // A null dpSetList returns an empty list; a non-null one always returns the two margin
        // views, even if no set survives filtering.
        moduleConvertParams.module.dpSetList?.let { dpSetList ->
            //imageUrl 및 text가 존재하지 않는 경우 제외 처리 (최소값 2)
            val filterDpSetList = dpSetList.filter {
                !it.compositeData?.imageUrl.isNullOrEmpty() &&
                    !it.compositeData?.getText(0)?.trim().isNullOrEmpty() &&
                    !it.compositeData?.getText(1)?.trim().isNullOrEmpty()
            }

            // 짝수개로 맞추어 최대 4개 반환
            val dpSetListList = filterDpSetList.subList(
                0 , min((filterDpSetList.size  - (filterDpSetList.size % 2)) , 4)
            )

            baseItemList.addMarginView(3)

            // The cut keeps size minus size mod 2, capped at 4: 5 valid sets give 4, 7 give 4, 3
            // give 2, and 1 gives none.
            dpSetListList.forEachIndexed { index, dpSet ->
                val entity = CompositeDataEntity(
                    module = moduleConvertParams.module,
                    compositeData = dpSet.compositeData
                )
                setCommonHolderEntityField(entity)
                // Only the first banner carries the module impression flag, while itemIndex
                // records each banner's position.
                entity.showModuleImpression = index == 0
                entity.itemIndex = index

                baseItemList.add(
                    BaseItem(
                        holderEntity = entity,
                        viewType = ViewHolderType.BANNER_TEXT_2BY2_VIEW_HOLDER.ordinal,
                        spanSize = 3,
                        sideMargin = 16,
                        middleMargin = 16
                    )
                )

            }
            baseItemList.addMarginView(3)
            return baseItemList
        }
        return emptyList()
    }
}
