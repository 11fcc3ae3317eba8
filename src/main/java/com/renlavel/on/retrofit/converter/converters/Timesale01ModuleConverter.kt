/*
 * Turns a time-sale module into the list of BaseItems for its views. The end time of the first
 * display set decides everything: it is parsed inside runSafely, and only if it is still in the
 * future does the list get a countdown item carrying the DateTime. One product item then follows
 * for each display set that passes the title check. Otherwise the list comes back empty.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.ui.decor.runSafely
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class Timesale01ModuleConverter(
    moduleConvertParams: ModuleConvertParams
) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        // Only the first set's dpEndDttm is read, and a null or empty dpSetList yields null here.
        val timeSaleDate = moduleConvertParams.module.dpSetList
            ?.getOrNull(0)
            ?.dpEndDttm
        val baseItems = arrayListOf<BaseItem>()
        if (!timeSaleDate.isNullOrEmpty()) runSafely {
            val now = DateTime.now()
            // The pattern requires milliseconds and a numeric zone offset, so an end time written
            // without them does not match.
            val targetDate = DateTime.parse(
                timeSaleDate,
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            )
            // An end time equal to or before now adds nothing, so neither the timer nor any
            // products are shown.
            if (now < targetDate) {
                baseItems.add(
                    BaseItem(
                        data = targetDate,
                        viewHolderType = ViewHolderType.TIME_SALE_VIEW_HOLDER.ordinal
                    )
                )
                moduleConvertParams.module.dpSetList?.forEach {
                    // only sets whose first product has a real title are shown
                    if (it.compositeData?.pd?.getOrNull(0)?.title?.isNotEmpty() == true &&
                        it.compositeData?.pd?.getOrNull(0)?.title != "null"
                    ) {
                        // toMutableList copies pd into a new list, and a null pd passes null.
                        val module = ProductEntity(moduleConvertParams.module,null,it.compositeData?.pd?.toMutableList() )
                        // A null module id becomes an empty string.
                        module.moduleId = moduleConvertParams.module.moduleId ?: ""
                        module.compositeData = it.compositeData
                        // The view type is the enum ordinal, so reordering ViewHolderType changes
                        // the numbers stored here.
                        baseItems.add(
                            BaseItem(
                                data = module,
                                viewHolderType = ViewHolderType.TIME_SALE_PRODUCT_VIEW_HOLDER.ordinal
                            )
                        )
                    }
                }
            }
        }
        return baseItems
    }
}
