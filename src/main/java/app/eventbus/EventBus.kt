package app.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventBus {

    /**
     * No replay, so collectors only see events emitted after they subscribe; once the three
     * buffered slots are full, the oldest buffered event is dropped.
     */
    private val  events = MutableSharedFlow<Any>(0, 3, BufferOverflow.DROP_OLDEST)
    val eventFlow = events.asSharedFlow()

    /** The same bus, for callers that write EventBus.instance. */
    val instance: EventBus
        get() = this

    suspend fun publish(scope: CoroutineScope, event: Any) {
        events.emit(event)
    }

    fun post(event: Any) {
        events.tryEmit(event)
    }
}
