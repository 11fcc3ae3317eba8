/*
 * Keeps one analytics instance per name for the life of the process, each with its own identity
 * store and listener target, reachable only through getInstance.
 */
package analytics.identity

class AnalyticsInstances private constructor() {
    val identityStore: SettingsStore = IdentityStore()
    val eventListeners: ListenerTarget = BufferedListenerTarget()

    companion object {
        private val instances = mutableMapOf<String, AnalyticsInstances>()
        private val lock = Any()

        // 이름마다 하나의 인스턴스를 만들어 재사용한다.
        fun getInstance(instanceName: String): AnalyticsInstances {
            // Lookup and insert run under one lock, so concurrent first calls for a name get the
            // same object.
            synchronized(lock) {
                val cached = instances[instanceName]
                if (cached != null) return cached
                val newInstance = AnalyticsInstances()
                instances[instanceName] = newInstance
                return newInstance
            }
        }
    }
}
