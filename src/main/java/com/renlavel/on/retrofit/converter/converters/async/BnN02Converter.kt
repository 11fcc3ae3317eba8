/*
 * Turns a BnN02 module into view items: an optional title row and one composite-data item whose ad
 * clicks and impressions go through the shop repository. When async is off, the data comes from
 * the module's display sets. When async is on, createBaseItemList defers to the base class and
 * onReceiveAsyncDataResponse builds the items from a BnN02Response. Both paths copy each set's
 * adMdulNo onto its composite data, drop entries without an image and wrap the result in renewal
 * margins.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import com.renlavel.on.retrofit.model.module.operate.sendAdImpression
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class BnN02Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<BnN02Response>(moduleConvertParams) {
    override val classInfo: Class<BnN02Response> = BnN02Response::class.java


    /**
     * Adds nothing when the title is null or empty; otherwise adds the title row and then a margin
     * of 16.
     */
    private fun addTitleViewIfNeeded(baseList: MutableList<BaseItem>) {
        if (!moduleConvertParams.module.mdulTtl.isNullOrEmpty()) {
            baseList.add(
                BaseItem(
                    RenewalTitleEntity(
                        moduleConvertParams.module
                    ).apply {
                        showAd = isShowAdInTitle
                        setCommonHolderEntityField(this)
                    },
                    ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal
                )
            )
            addMarginView(baseList, 16)
        }
    }

    /**
     * Returns an empty list for null or empty input, or when no entry has a non-empty imageUrl.
     * Otherwise all remaining entries go into one BN_N02 item, so callers can call addAll without
     * a check.
     */
    private fun createBaseItemListFromCompositeData(
        compositeDataList: List<CompositeData>?,
        isAd: Boolean? = null
    ): List<BaseItem> {
        if (compositeDataList.isNullOrEmpty()) return emptyList()

        val filteredCompositeData = compositeDataList.filter { it.imageUrl.isNotEmpty() }
        if (filteredCompositeData.isEmpty()) return emptyList()

        val holderEntity = CompositeDataListEntity(moduleConvertParams.module, filteredCompositeData).apply {
            setCommonHolderEntityField(this)
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)
            showModuleImpression = true
            isAsync = isAsyncEnabled
            // This stays null on the operate path, because only the async response supplies isAd.
            this.isAd = isAd
            requestAdClickCall = { clickUrl ->
                requestAdClick(
                    clickUrl,
                    safetyCoroutineScope,
                    moduleConvertParams.shopRepository,
                    moduleConvertParams.appConfig
                )
            }
            requestAdImpCall = { impUrl, _ ->
                sendAdImpression(impUrl, safetyCoroutineScope, moduleConvertParams.shopRepository)
            }
        }

        return listOf(
            BaseItem(holderEntity, ViewHolderType.BN_N02_VIEW_HOLDER.ordinal)
        )
    }

    private fun createBaseItemListFromOperateData(): List<BaseItem> {
        val baseList = mutableListOf<BaseItem>()

        addTitleViewIfNeeded(baseList)

        // 각 전시 세트의 광고 모듈 번호를 복합 데이터에 옮겨 담는다
        val mallNoSetList = moduleConvertParams.module.dpSetList?.flatMap { mallNoSet ->
            listOfNotNull(mallNoSet.compositeData?.apply {
                // This sets the value on the set's own CompositeData object. listOfNotNull then
                // drops any set without compositeData, so the result can be shorter than
                // dpSetList.
                adMdulNo = mallNoSet.adMdulNo
            })
        }

        baseList.addAll(
            createBaseItemListFromCompositeData(compositeDataList = mallNoSetList)
        )

        return wrapListWithRenewalMargins(baseList)
    }

    override fun createBaseItemList(): List<BaseItem> {
        return if (isAsyncEnabled) {
            super.createBaseItemList()
        } else {
            createBaseItemListFromOperateData()
        }
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: BnN02Response) {
        if (response.data == null) {
            sendEmptyModuleData()
            return
        }

        val baseList = mutableListOf<BaseItem>()

        addTitleViewIfNeeded(baseList)

        // Uses the same flattening as the operate path, but reads dpLnkDpTgtSetList. A null list
        // gives null, which then produces no composite item.
        val mallNoSetList = response.data.dpLnkDpTgtSetList?.flatMap { mallNoSet ->
            listOfNotNull(mallNoSet.compositeData?.apply {
                adMdulNo = mallNoSet.adMdulNo
            })
        }

        baseList.addAll(
            createBaseItemListFromCompositeData(
                compositeDataList = mallNoSetList,
                isAd = response.data.isAd
            )
        )

        // A title row alone makes the list non-empty, so a titled module with no usable images is
        // still sent rather than reported as empty.
        if (baseList.isNullOrEmpty()) {
            sendEmptyModuleData()
        } else {
            sendNewBaseItemList(wrapListWithRenewalMargins(baseList))
        }
    }
}
