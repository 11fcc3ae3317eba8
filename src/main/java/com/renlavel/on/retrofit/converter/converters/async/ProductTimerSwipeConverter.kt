/*
 * Sends the whole response data as one timer swipe item, placed between a margin of 8 and a margin
 * of 40. Product sets with no product list are dropped first. If no sets are left, or there is no
 * data, it sends empty module data instead.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.analytics.isSectionName
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity

class ProductTimerSwipeConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<ProductTimerSwipeResponse>(moduleConvertParams) {
    override val classInfo: Class<ProductTimerSwipeResponse> = ProductTimerSwipeResponse::class.java

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: ProductTimerSwipeResponse
    ) {
        super.onReceiveAsyncDataResponse(requestUrl, response)
        response.data?.let {
            // Only sets whose compositeData.pd is non-null are kept. A set with an empty pd list
            // still passes.
            it.dpSetList = response.data?.dpSetList?.filter { dpSet ->
                dpSet.compositeData?.pd != null
            }
        }

        // This check runs after filtering, so a response in which every set lacked pd counts as
        // empty.
        if (response.data == null || response.data?.dpSetList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }

        // The non-null assertion holds because the check above returns when data is null.
        response.data!!.apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
            enableImpression = isSectionName(moduleId)

            // Each product in each remaining set gets the same common fields as the data object
            // itself.
            dpSetList?.forEach {
                it.compositeData?.pd?.forEach { item ->
                    setCommonHolderEntityField(item)
                }
            }
        }

        sendNewBaseItemList(
            listOf(
                BaseItem(MarginEntity(8), ViewHolderType.MARGIN_VIEW_HOLDER.ordinal),
                BaseItem(response.data!!, ViewHolderType.PRODUCT_TIMER_SWIPE_VIEW_HOLDER.ordinal),
                BaseItem(MarginEntity(40), ViewHolderType.MARGIN_VIEW_HOLDER.ordinal),
            )
        )
    }
}
