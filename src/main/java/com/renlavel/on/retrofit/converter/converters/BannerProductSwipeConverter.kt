/*
 * Builds a swipe row of product banners, one for each display set that holds more than two
 * products and a non-blank image. Each banner is surrounded by margin items, and only the first
 * banner carries the module impression flag. With no qualifying set, the module yields an empty
 * list.
 */
package com.renlavel.on.retrofit.converter.converters

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import util.unboxInt
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.ui.recyclerview.viewholder.BannerProductSwipeEntity

class BannerProductSwipeConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        val entityList = mutableListOf<BaseItem>()

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        /**
         * 최소 3개 이상인 특판만
         */
        val filteredDpSetList = moduleConvertParams.module.dpSetList?.filter { dpSet ->
            (dpSet.compositeData?.pd?.size.unboxInt()) > 2 && (dpSet.compositeData?.imageUrl.isNullOrBlank()).not()
        }

        return if (!filteredDpSetList.isNullOrEmpty()) {
            addBannerProductSwipeView(entityList, filteredDpSetList)
            entityList
        } else {
            emptyList()
        }
    }

    /**
     * Appends into the list it is given. For two sets the order is margin, banner, margin 40,
     * margin 40, banner, margin 40, so every slide after the first is preceded by two 40 margins.
     */
    private fun addBannerProductSwipeView(stockOutEntityList: MutableList<BaseItem>, filteredDpSetList: List<DpSet>?) {
        filteredDpSetList?.forEachIndexed { dpSetIndex, dpSet ->
            if (dpSetIndex == 0) { // 첫번째 슬라이드
                // Called without an explicit size, unlike the later margins.
                addMarginView(stockOutEntityList)
            } else {
                addMarginView(stockOutEntityList, 40)
            }

            stockOutEntityList += BaseItem(
                BannerProductSwipeEntity(dpSet.compositeData).apply {
                    // The products are prepared before the entity's own fields are set.
                    compositeData?.pd?.forEach { product ->
                        product.setCommonHolderEntityField()
                    }
                    setCommonHolderEntityField()
                    showModuleImpression = dpSetIndex == 0 // 첫번째 슬라이드 만 노출
                },
                ViewHolderType.BANNER_PRODUCT_SWIPE_VIEW_HOLDER.ordinal
            )

            addMarginView(stockOutEntityList, 40)
        }
    }
}
