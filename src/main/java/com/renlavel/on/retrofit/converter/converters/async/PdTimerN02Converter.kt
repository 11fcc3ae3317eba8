/*
 * Handles the timer module's async response. It keeps only the display sets whose compositeData
 * has a pd list, and sends an empty module when the data is null or the filtered list is null or
 * empty. Otherwise it builds one timer entity from the module's title, link and timer flag plus
 * the filtered sets. It applies the common holder fields to that entity and to every pd inside it,
 * then sends it as a single margin-wrapped item.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import com.renlavel.on.ui.recyclerview.viewholder.PdTimerN02Entity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class PdTimerN02Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<PdTimerN02Response>(moduleConvertParams) {

    override val classInfo: Class<PdTimerN02Response> = PdTimerN02Response::class.java

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: PdTimerN02Response
    ) {
        super.onReceiveAsyncDataResponse(requestUrl, response)
        response.run {
            data?.run {
                // The filtered list replaces dpSetList on the response data itself, and the entity
                // built below reads that same list.
                dpSetList = dpSetList?.mapNotNull {
                    if (it.compositeData?.pd != null) it else null
                }
                if (dpSetList.isNullOrEmpty()) {
                    sendEmptyModuleData()
                } else {
                    // isShowTimer is true only for a timerYn of "Y" in any letter case, and the
                    // end time comes from the first remaining set.
                    val timerEntity = PdTimerN02Entity(
                        title = moduleConvertParams.module.mdulTtl,
                        moreLinkUrl = moduleConvertParams.module.mdulLnkUrl,
                        isShowTimer = moduleConvertParams.module.mdulAttr?.timerYn?.equals("Y", true) ?: false,
                        dpEndDttmStr = dpSetList?.firstOrNull()?.dpEndDttm,
                        dpSetList = dpSetList,
                        extraModuleInfo = extraModuleInfo
                    ).also {
                        setCommonHolderEntityField(it)
                        it.showModuleImpression = true
                        it.isEnableImpression = PropertyBundleHelper.isSectionName(it.moduleId)

                        it.dpSetList?.forEach { dpSet ->
                            dpSet?.compositeData?.run {
                                pd?.forEach { pd ->
                                    setCommonHolderEntityField(pd)
                                }
                            }
                        }
                    }
                    sendNewBaseItemList(wrapListWithRenewalMargins(listOf(BaseItem(timerEntity, ViewHolderType.PD_TIMER_N02_VIEW_HOLDER.ordinal))))
                }
            } ?: sendEmptyModuleData()
        }
    }
}
