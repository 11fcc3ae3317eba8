package app.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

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

    /** The bus as a flow, for collectors that filter the events themselves. */
    fun read(): Flow<Any> = eventFlow

    /** Runs onEvent for each event of type T posted from now until owner is destroyed. */
    inline fun <reified T : Any> subscribe(owner: LifecycleOwner, crossinline onEvent: suspend (T) -> Unit) {
        owner.lifecycleScope.launch { eventFlow.filterIsInstance<T>().collect { onEvent(it) } }
    }
}
