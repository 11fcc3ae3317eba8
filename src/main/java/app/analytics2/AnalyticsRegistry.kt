/*
 * Keeps one AnalyticsRegistry per name, created on the first request under a shared lock; each
 * registry has its own EventRouter as its dispatcher.
 */
package app.analytics2

class AnalyticsRegistry {

    val dispatcher: EventBridge = EventRouter()

    companion object {
        private val instances = mutableMapOf<String, AnalyticsRegistry>()
        private val instanceLock = Any()

        fun getInstance(instanceName: String): AnalyticsRegistry {
            return synchronized(instanceLock) {
                instances.getOrPut(instanceName) { AnalyticsRegistry() }
            }
        }
    }
}
