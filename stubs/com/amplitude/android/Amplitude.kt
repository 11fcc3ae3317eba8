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

class Amplitude(val configuration: Configuration)
