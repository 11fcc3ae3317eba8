/*
 * Sends the decoded event-timer data as a single swipe-title view item. Before sending, it turns
 * impressions on and stamps each beauty event with a fresh random UUID. When the data is missing,
 * it sends an empty module instead.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import java.util.UUID
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class EventTimerSwipeTitleConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<EventTimerSwipeTitleResponse>(moduleConvertParams) {

    override val classInfo: Class<EventTimerSwipeTitleResponse> = EventTimerSwipeTitleResponse::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: EventTimerSwipeTitleResponse) {
        if (response.data == null) {
            sendEmptyModuleData()
            return
        }
        // Impression tracking is on only when PropertyBundleHelper accepts moduleId as a section
        // name.
        isEnableImpression = PropertyBundleHelper.isSectionName(moduleId)
        response.data.isShowModuleImpression = true
        response.data.setCommonHolderEntityField()

        // give each event its own unique id
        response.data.beautyEventList?.map {
            it.uuid = UUID.randomUUID()
        }

        sendNewBaseItemList(
            listOf(
                BaseItem(
                    response.data,
                    ViewHolderType.EVENT_TIMER_SWIPE_TITLE_VIEW_HOLDER.ordinal
                )
            )
        )
    }
}
