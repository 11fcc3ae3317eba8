/*
 * Turns module data into one timer module item for a list, or an empty view when there is nothing
 * to show. Without async, createBaseItemList builds from moduleData.dpSetList; with async it
 * defers to the base class, and the fetched PdTimerN01Response is later turned into items by
 * onReceiveAsyncDataResponse. Both sources go through createHybridBaseItemList, which reads only
 * the last DpSet, builds a TimerModuleEntity from the module attributes plus that set's end time
 * and products, and wraps it in margins.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.orZero
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.TimerModuleEntity

@StabilityInferred(parameters = 0)
class PdTimerN01Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<PdTimerN01Response>(moduleConvertParams) {

    /**
     * Names PdTimerN01Response, the same type onReceiveAsyncDataResponse receives.
     */
    override val classInfo: Class<PdTimerN01Response> = PdTimerN01Response::class.java

    /**
     * One threshold serves both checks: at least one DpSet and at least one product in it.
     */
    private val MIN_COUNT = 1

    private fun createHybridBaseItemList(response: List<DpSet>? = null): List<BaseItem> {
        val newBaseItemList = mutableListOf<BaseItem>()

        // Only the last set counts: for three sets, takeLast(1) keeps the third. The check fails
        // on a null or empty list or a set with no products, and control falls through to
        // addEmptyView.
        response
            ?.takeLast(1)
            ?.takeIf { it.size.orZero() >= MIN_COUNT && it[0].compositeData?.pd?.size.orZero() >= MIN_COUNT }?.let { dpSetList ->
                // enable this sectionName value to event-tracking
                enableImpression = PropertyBundleHelper.isSectionName(moduleId)

                val mdulTtl = moduleConvertParams.moduleData.mdulTtl
                val mdulLnkUrl = moduleConvertParams.moduleData.mdulLnkUrl // 제목 링크

                // Falls back to "light" when mdulAttr or bgTheme is null.
                val bgTheme = moduleConvertParams.moduleData.mdulAttr?.bgTheme ?: "light"   // 배경색 설정
                // A null value becomes "", so the timer is off; "Y" and "y" both turn it on.
                val timerYn = (moduleConvertParams.moduleData.mdulAttr?.timerYn ?: "").equals("Y", true)      // 타이머 사용 여부 설정

                // The end time is passed on as a raw string from the same last set.
                val dpEndDttmStr = dpSetList[0].dpEndDttm                                 // 모듈 종료 시간 설정

                val productList = dpSetList[0].compositeData?.pd?.let { productList ->
                    createProductList(productList)
                }

                val moduleEntity = TimerModuleEntity(
                    title = mdulTtl,
                    moreLinkUrl = mdulLnkUrl,
                    bgTheme = bgTheme,
                    isShowTimer = timerYn,
                    dpEndDttmStr = dpEndDttmStr,
                    productList = productList,
                )

                moduleEntity.setCommonHolderEntityField()
                newBaseItemList.add(
                    BaseItem(
                        data = moduleEntity,
                        holderType = ViewHolderType.PD_TIMER_N01_VIEW_HOLDER.ordinal
                    )
                )

                // This return leaves the whole function, so the empty view below is built only
                // when the check failed.
                return newBaseItemList.wrapListWithRenewalMargins()
            }

        return newBaseItemList.addEmptyView()
    }

    /**
     * Changes each RawProductItem in place, setting its wish-button and oneOrOneDotOne flags
     * before wrapping it; the output keeps the input's order and size.
     */
    private fun createProductList(productList: List<RawProductItem>): List<ProductEntity> {
        val result = mutableListOf<ProductEntity>()
        productList.forEachIndexed { index, item ->
            item.isShowWishButton = true
            item.oneOrOneDotOne = true
            item.setCommonHolderEntityField()

            result.add(
                ProductEntity(
                    module = moduleConvertParams.moduleData,
                    productItem = item
                ).apply { setCommonHolderEntityField() }
            )
        }

        return result
    }

    /**
     * The sync path reads dpSetList straight from the module data.
     */
    override fun createBaseItemList(): List<BaseItem> {
        return if (isAsyncEnabled()) {
            super.createBaseItemList()
        } else {
            createHybridBaseItemList(moduleConvertParams.moduleData.dpSetList)
        }
    }

    /**
     * A null data gives a null list, so the empty view is sent instead of the module.
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: PdTimerN01Response) {
        val newBaseItemList = createHybridBaseItemList(response.data?.dpLnkDpTgtSetList)
        sendNewBaseItemList(newBaseItemList)
    }

}
