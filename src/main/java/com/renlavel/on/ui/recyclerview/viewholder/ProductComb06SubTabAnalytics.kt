/*
 * Sends a Firebase select-promotion event for the tab at the given index, built from the tab's
 * slot and name and the entity's moduleId and areaId.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.ProductComb06SubTabEntity

/**
 * ProductComb06 탭 선택 시 분석
 * @see LotteScreenFA.Builder
 */
fun ProductComb06SubTabEntity.sendTabSelectEvent(context: Context, index: Int) {
    // An out-of-range index, or an element that is not a Tab, returns before any event is built.
    val selectedEntity = tabList.getOrNull(index) as? ProductComb06SubTabEntity.Tab ?: return

    LotteScreenFA.Builder().apply {
        setContextForBuilder(context)
        setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)

        setCreativeSlot(selectedEntity.slot.creativeSlot)
        setPromotionId(moduleId)
        setCreativeName("탭^${selectedEntity.tabName}")
        setPromotionName(this@sendTabSelectEvent.areaId)
    }.build().sendFirebaseEvent()
}
