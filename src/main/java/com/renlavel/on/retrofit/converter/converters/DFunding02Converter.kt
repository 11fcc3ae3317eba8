/*
 * Builds a funding summary section in two steps: first it filters the first five entries, then it
 * wraps the survivors in one main funding item and adds a "more" button linking to the funding
 * shop page. Null or empty results send empty module data. The main item is still sent if every
 * one of the five is filtered out.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import mall.config.DomainConfig

class DFunding02Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<DFunding01Response>(moduleConvertParams) {
    override val classInfo: Class<DFunding01Response> = DFunding01Response::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DFunding01Response) {
        val responseList = response.resultList ?: return sendEmptyModuleData()

        if (responseList.isEmpty()) {
            return sendEmptyModuleData()
        }

        // 앞 5개 중 마감된 펀딩(STATE_END, 남은 일수 -1)은 제외
        val finalResultList = responseList
            .chunked(5)
            .take(1)
            .flatMap {
                // Of seven entries where the second has ended, the last two are never looked at
                // and four remain.
                it.filter { dFundingItem ->
                    dFundingItem.fdStated != "STATE_END" && dFundingItem.restDd != "-1"
                }
            }

        val mainEntity = DFunding02ItemEntity(resultList = finalResultList).also {
            setCommonHolderEntityField(it)
        }

        val convertResult = mutableListOf<BaseItem>()

        convertResult.add(BaseItem(mainEntity, ViewHolderType.PRODUCT_FUNDING_MAIN_VIEW_HOLDER.ordinal))

        // When fundingShopNo is null, the link ends at the shop path with no number appended.
        val moreEntity = MoreBtnViewEntity(
            btnDrawableEndResId = R.drawable.more_btn_icon_arrow_right_selector,
            linkUrl = DomainConfig.getMainDomain() + "/m/display/shop/seltDpShop/"
                    + (response.fundingShopNo ?: "")
        ).also {
            setCommonHolderEntityField(it)
        }

        convertResult.add(BaseItem(moreEntity, ViewHolderType.MORE_BTN_VIEW_HOLDER.ordinal))

        sendNewBaseItemList(convertResult)
    }
}
