/*
 * Sends a select-promotion analytics event for the grid category tab at a given position. The
 * event uses the tab's slot and name and the item's module and area ids.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import com.renlavel.on.analytics.LotteScreenFA

internal fun GridCategoryItem.logTabSelect(context: Context, position: Int) {
    // An out-of-range position returns silently, so no event is sent.
    val tab = tabs.getOrNull(position) ?: return

    LotteScreenFA.Builder()
        .apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setCreativeSlot(tab.slot.creativeSlot)
            setPromotionId(this@logTabSelect.moduleId)
            setCreativeName("탭^" + tab.name)
            setPromotionName(this@logTabSelect.areaId)
        }
        .build()
        .sendFirebaseEvent()
}
