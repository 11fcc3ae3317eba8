/*
 * Coroutine body that collects the global event bus through LogInTabMoveFlow, so only
 * LogInAndTabMove events reach LogInTabMoveHandlerCoroutine.
 */
package com.renlavel.on.main.activity

import app.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** LogInAndTabMove 이벤트를 소비하는 코루틴 */
class LogInTabMoveCollectCoroutine(private val activity: OnMainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a handler still running when a newer event arrives.
        LogInTabMoveFlow(EventBus.instance.eventFlow)
            .collectLatest(LogInTabMoveHandlerCoroutine(activity))
    }
}
