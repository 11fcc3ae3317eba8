package app.analytics2

class EventRouter : EventBridge {

    /**
     * Guards access to the worker map.
     */
    private val lock = Any()

    /**
     * Workers keyed by channel, created on first use.
     */
    private val workersByChannel = mutableMapOf<EventType, EventWorker>()

    /**
     * Looks up or creates the worker under the map lock. It enqueues after releasing that lock, so
     * the worker's own lock is never taken while the map lock is held.
     */
    override fun dispatch(channel: EventType, event: EventData) {
        val worker = synchronized(lock) {
            workersByChannel.getOrPut(channel) { EventWorker(channel) }
        }
        worker.enqueue(event)
    }


}
