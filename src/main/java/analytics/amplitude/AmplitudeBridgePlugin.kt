/*
 * Forwards each event that carries user properties to a bridge dispatcher as an IDENTIFY event and
 * passes the event on unchanged. onPublish must run first, because it registers the plugin and
 * builds the dispatcher that transformEvent relies on.
 */
package analytics.amplitude

import app.analytics2.AnalyticsRegistry
import app.analytics2.EventBridge
import app.analytics2.EventType
import app.detail.BaseEvent
import app.locale.Amplitude
import pipeline.EventPlugin
import pipeline.EventPlugin.PluginType
import pipeline.registerPlugin

/**
 * userProperties가 있는 이벤트를 브릿지에 IDENTIFY 이벤트로 전달하는 플러그인 입니다.
 */
class AmplitudeBridgePlugin : EventPlugin {

    override val type: PluginType = PluginType.Before

    override lateinit var amplitude: Amplitude

    lateinit var eventBridge: EventBridge
        private set

    override fun transformEvent(event: BaseEvent): BaseEvent {
        if (event.userProperties != null) {
            // The event is only forwarded when userProperties is not null, and in both cases the
            // original event is returned as it is.
            eventBridge.dispatch(EventType.IDENTIFY, event.toBridgeEvent())
        }

        return event
    }

    override fun onPublish(amplitude: Amplitude) {
        // 이벤트 플러그인 등록
        registerPlugin(this, amplitude)

        // 브릿지 Event Dispatcher 초기화
        eventBridge = AnalyticsRegistry.builder(amplitude.configuration.configuration).build()
    }
}
