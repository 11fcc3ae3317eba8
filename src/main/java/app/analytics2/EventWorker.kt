package app.analytics2

import java.util.concurrent.ArrayBlockingQueue

/**
 * Per-channel worker that holds events in an internal queue.
 * Blocking queue of size 512.
 */
class EventWorker(val channel: EventType) {

    private val lock = Any()
    private val queue = ArrayBlockingQueue<EventData>(512)

    /**
     * When 512 events are already held, offer returns false and the event is not kept.
     */
    fun enqueue(event: EventData) {
        synchronized(lock) {
            queue.offer(event)
        }
    }
}
