/*
 * Builds the flagged two-half banner either from sets already in the module or from an
 * asynchronous response, through DummyModuleBase. createBaseItemList delegates to the base when
 * isAsyncEnabled is set, and otherwise builds directly from the module's dpSetList. When the base
 * later delivers a parsed response, onReceiveAsyncDataResponse rebuilds the item from the
 * response's sets and passes it to sendNewBaseItemList. Both paths share createHybridBaseItemList.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.unboxInt
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

/**
 * 행사 타입 1:2 or 2:1
 */

class BannerTwohalfFlagConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<BannerTwohalfFlagAsyncResponse>(moduleConvertParams) {

    /**
     * Tells the base which response class the asynchronous data is parsed into.
     */
    override val classInfo: Class<BannerTwohalfFlagAsyncResponse> =
        BannerTwohalfFlagAsyncResponse::class.java

    override fun createBaseItemList(): List<BaseItem> {
        return if (isAsyncEnabled) {
            // 요청 목록이 있는 경우 비동기로 데이터 가져오기
            super.createBaseItemList()
        } else {
            //첫 데이터만 빠르게 뿌려주기 위한 용도
            createHybridBaseItemList(
                moduleConvertParams.module,
                moduleConvertParams.module.dpSetList
            )
        }
    }

    /**
     * The rebuilt list is sent even when it is empty, which happens when the response has fewer
     * than six sets.
     */
    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: BannerTwohalfFlagAsyncResponse
    ) {
        val baseItemList = createHybridBaseItemList(
            moduleConvertParams.module,
            response.data?.dpLnkDpTgtSetList
        )

        sendNewBaseItemList(baseItemList)
    }

    private fun createHybridBaseItemList(
        dpShopModule: DpShopModule,
        dpSetList: List<DpSet>?,
    ): List<BaseItem> {
        val baseItemList = mutableListOf<BaseItem>()
        // Six sets are the minimum. The count is checked before null compositeData is dropped, so
        // six sets with one null compositeData still pass and give the entity five entries.
        val addFlag = dpSetList?.size.unboxInt() >= 6

        return if (!addFlag ) {
            emptyList()
        } else {
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)

            CompositeDataListEntity(
                dpShopModule,
                dpSetList?.mapNotNull{it.compositeData}
            ).apply {
                setCommonHolderEntityField(this)
                this.showModuleImpression = true
                // isRefresh is set on every entity this method builds, whether it comes from the
                // module or from a response.
                this.isRefresh = true
            }.let {
                baseItemList.add(
                    BaseItem(
                        holderEntity = it,
                        viewType = ViewHolderType.BANNER_TWOHALF_FLAG_VIEW_HOLDER.ordinal,
                    )
                )
            }

            baseItemList
        }
    }
}
