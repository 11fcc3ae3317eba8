/*
 * Sends a tab-select analytics event built from the entity's tracking type, its selected index and
 * the selected tab's title.
 */
@file:JvmName("SubTabRenewViewHolderKt")

package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.widget.TextView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.EventType
import com.renlavel.on.core.utils.Logger

@Suppress("FunctionName")
internal fun Context.sendTabSelectEvent(dataSet: SubTabRenewEntity, tabItems: List<TextView>) {
    // Nothing is sent when the entity has no tracking type or when no tab exists at the selected
    // index.
    val eventType = dataSet.trackingEventType ?: return
    val title = tabItems.getOrNull(dataSet.selectedTabPos)?.text ?: return

    LotteScreenFA.Builder().run {
        setContextForBuilder(this@sendTabSelectEvent)

        setEventType(eventType)
        // Gives the one-based position over the total: index 2 of 5 tabs gives 3/5.
        setCreativeSlot("${dataSet.selectedTabPos + 1}/${tabItems.size}")

        when(eventType) {
            EventType.EVENT_SELECT_PROMOTION -> {
                setPromotionId(dataSet.moduleId)
                setCreativeName("탭^$title")
                build().sendFirebaseEvent()
            }
            else -> {
                Logger.w("${eventType.name} is an unprocessed tracking event. Implement here!")
            }
        }
    }
}
