/*
 * Builds an image menu of exactly four or up to eight entries. Display sets are dropped when they
 * lack an image URL or their first text trims to empty. Fewer than four survivors yield nothing,
 * five to seven are cut to four, more than seven are cut to eight, and exactly four pass
 * unchanged. The survivors' composite data goes into one entity, framed by a default margin above
 * and a 40-high margin below.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.isSectionName
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

class ImageMenu4by2Converter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = isSectionName(moduleId)

        val baseItems = mutableListOf<BaseItem>()

        moduleConvertParams.originData.dpSetList?.run {
            filter { it.compositeData?.imageUrl.orEmpty().isNotEmpty() }.filter {
                it.compositeData?.getText(0)?.trim().orEmpty().isNotEmpty()
            }.run {
               // Exactly four falls to the else branch and is returned unchanged. For example, 6
               // sets give the first 4, and 10 give the first 8.
               when (size) {
                   in 0 until COUNT_FOUR -> return emptyList() // 4개 이상 있어야함.
                   in COUNT_FIVE..COUNT_SEVEN -> {
                       take(COUNT_FOUR)
                   }
                   else -> {
                       if (size > COUNT_SEVEN) {
                           take(COUNT_EIGHT)
                       } else {
                           this
                       }
                   }
               }
            }.run {
                // mapNotNull drops nothing here, because the image URL filter already removed sets
                // whose compositeData is null.
                CompositeDataListEntity(moduleConvertParams.originData, this.mapNotNull { it.compositeData }).apply {
                    setCommonHolderEntityField(this)
                }.run {
                    baseItems.addMarginView()
                    baseItems.add(BaseItem(this, ViewHolderType.SIDE_MENU_IMAGE_MENU_4BY2.ordinal))
                    baseItems.addMarginView(marginHeight = 40)
                }
            }
        }

        // A null dpSetList also ends here with an empty list.
        return baseItems
    }

    companion object {
        private const val COUNT_FOUR = 4
        private const val COUNT_FIVE = 5
        private const val COUNT_SEVEN = 7
        private const val COUNT_EIGHT = 8
    }

}
