// Stand-in for the Adobe Experience Platform Mobile SDK (core, identity, target, audience,
// user profile, lifecycle, signal; not on Maven Central). There is no Adobe service here: Target
// answers every request with its default content (no offer) and Identity adds no visitor info.
package com.adobe.marketing.mobile

import android.app.Application

fun interface AdobeCallback<T> {
    fun call(value: T)
}

enum class LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }

object MobileCore {
    @Volatile
    var application: Application? = null
        private set

    @Volatile
    var appId: String? = null
        private set

    @Volatile
    var logLevel: LoggingMode = LoggingMode.ERROR
        private set

    @JvmStatic
    fun setApplication(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setLogLevel(mode: LoggingMode) {
        logLevel = mode
    }

    /** Extensions register synchronously here, so the hub is ready at once. */
    @JvmStatic
    fun start(completionCallback: AdobeCallback<Any?>) {
        completionCallback.call(null)
    }

    @JvmStatic
    fun configureWithAppID(appId: String) {
        this.appId = appId
    }
}

object Audience {
    @JvmStatic
    fun registerExtension() {
    }
}

object UserProfile {
    @JvmStatic
    fun registerExtension() {
    }
}

object Lifecycle {
    @JvmStatic
    fun registerExtension() {
    }
}

object Signal {
    @JvmStatic
    fun registerExtension() {
    }
}

class VisitorID {
    enum class AuthenticationState { UNKNOWN, AUTHENTICATED, LOGGED_OUT }
}

object Identity {
    private val syncedIdentifiers = mutableMapOf<String, Pair<String, VisitorID.AuthenticationState>>()

    @JvmStatic
    fun registerExtension() {
    }

    /** Without the Experience Cloud ID service there is no visitor info to add: the URL comes back as given. */
    @JvmStatic
    fun appendVisitorInfoForURL(baseURL: String?, callback: AdobeCallback<String?>) {
        callback.call(baseURL)
    }

    @JvmStatic
    fun syncIdentifier(identifierType: String, identifier: String, authenticationState: VisitorID.AuthenticationState) {
        synchronized(syncedIdentifiers) { syncedIdentifiers[identifierType] = identifier to authenticationState }
    }

    /** Stand-in only. */
    @JvmStatic
    fun getSyncedIdentifiers(): Map<String, Pair<String, VisitorID.AuthenticationState>> =
        synchronized(syncedIdentifiers) { syncedIdentifiers.toMap() }
}

class TargetParameters private constructor(val parameters: Map<String, String>) {
    class Builder {
        private var parameters: Map<String, String> = emptyMap()

        fun parameters(parameters: Map<String, String>): Builder = apply { this.parameters = parameters.toMap() }

        fun build(): TargetParameters = TargetParameters(parameters)
    }
}

class TargetRequest(
    val mboxName: String,
    val targetParameters: TargetParameters?,
    val defaultContent: String,
    val contentCallback: AdobeCallback<String>,
)

object Target {
    private val clickedLocations = mutableListOf<String>()

    @JvmStatic
    fun registerExtension() {
    }

    /** No Target service answers here, so every request gets its default content. */
    @JvmStatic
    fun retrieveLocationContent(requests: List<TargetRequest>, parameters: TargetParameters?) {
        requests.forEach { it.contentCallback.call(it.defaultContent) }
    }

    @JvmStatic
    fun locationClicked(mboxName: String, data: Map<String?, Any?>?) {
        synchronized(clickedLocations) { clickedLocations.add(mboxName) }
    }

    /** Stand-in only. */
    @JvmStatic
    fun getClickedLocations(): List<String> = synchronized(clickedLocations) { clickedLocations.toList() }
}
