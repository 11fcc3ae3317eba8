/*
 * Singleton callback that sends a gnb_tab_clicked analytics event for a tapped tab, carrying its
 * label and display index.
 */
package com.renlavel.on.main.activity

import analytics.AnalyticsEvent
import com.renlavel.on.main.fragment.MainTabItem

/** 탭 클릭 시 분석 이벤트 로깅 */
object TabClickLogger : (MainTabItem, Int) -> Unit {
    override fun invoke(item: MainTabItem, index: Int) {
        // When the gate is disabled, no event is built or sent.
        if (AnalyticsEvent.gate.isEnabled()) {
            val event = AnalyticsEvent("gnb_tab_clicked")
            event.put("gnb_name", item.tabLabel)
            event.put("gnb_display_idx", index)
            event.send()
        }
    }
}
