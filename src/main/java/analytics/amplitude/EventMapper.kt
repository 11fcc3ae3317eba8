package analytics.amplitude

import app.analytics2.EventData
import app.detail.BaseEvent

/**
 * BaseEvent를 EventData로 변환합니다.
 */
fun BaseEvent.toBridgeEvent(): EventData = EventData(eventType, eventProperties, userProperties, groups, groupProperties)
