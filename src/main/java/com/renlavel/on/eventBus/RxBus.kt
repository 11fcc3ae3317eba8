package com.renlavel.on.eventBus

import app.eventbus.EventBus
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's event bus seen as RxJava streams: publish posts to [EventBus], listen observes the
 * events of one type posted there after subscribing (from either side).
 */
object RxBus {

    fun publish(event: Any) {
        EventBus.post(event)
    }

    fun <T : Any> listen(eventType: Class<T>): Observable<T> = Observable.create { emitter ->
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch {
            EventBus.eventFlow.collect { event ->
                if (eventType.isInstance(event) && !emitter.isDisposed) {
                    emitter.onNext(eventType.cast(event)!!)
                }
            }
        }
        emitter.setCancellable { scope.cancel() }
    }
}
