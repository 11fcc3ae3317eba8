// Stand-in for the Amplitude Android analytics SDK (com.amplitude:analytics-android is not on
// Maven Central): the client, its Configuration and the autocapture options DSL. Nothing is sent.
package com.amplitude.android

import android.content.Context

enum class AutocaptureOption { SESSIONS, APP_LIFECYCLES, DEEP_LINKS, SCREEN_VIEWS, ELEMENT_INTERACTIONS }

class AutocaptureOptionsBuilder {
    private val options = mutableSetOf<AutocaptureOption>()

    val sessions = AutocaptureOption.SESSIONS
    val appLifecycles = AutocaptureOption.APP_LIFECYCLES
    val deepLinks = AutocaptureOption.DEEP_LINKS
    val screenViews = AutocaptureOption.SCREEN_VIEWS
    val elementInteractions = AutocaptureOption.ELEMENT_INTERACTIONS

    operator fun AutocaptureOption.unaryPlus() {
        options.add(this)
    }

    fun build(): Set<AutocaptureOption> = options.toSet()
}

fun autocaptureOptions(init: AutocaptureOptionsBuilder.() -> Unit): Set<AutocaptureOption> =
    AutocaptureOptionsBuilder().apply(init).build()

class Configuration(
    val apiKey: String,
    val context: Context,
    val flushQueueSize: Int = 30,
    val flushIntervalMillis: Int = 30000,
    val autocapture: Set<AutocaptureOption> = setOf(AutocaptureOption.SESSIONS),
)

class Amplitude(val configuration: Configuration) {
    /** Events tracked so far, in order, each as its type and properties. */
    val trackedEvents = mutableListOf<Pair<String, Map<String, Any?>?>>()

    fun track(eventType: String, eventProperties: Map<String, Any?>? = null) {
        trackedEvents.add(eventType to eventProperties?.toMap())
    }

    /** The user the events are tracked for; the stand-in takes the member number it is given. */
    var userId: String? = null
        private set

    /** Sets the user the events are tracked for; an empty id clears it. */
    fun setAnalyticsId(id: String) {
        userId = id.ifEmpty { null }
    }

    fun getMallByNo(mbNo: String): String? {
        userId = mbNo.ifEmpty { null }
        return userId
    }
}
