package app.eventbus

import app.coroutine.j0_2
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

    suspend fun publish(scope: j0_2, event: Any) {
        events.emit(event)
    }

    fun post(event: Any) {
        events.tryEmit(event)
    }
}
