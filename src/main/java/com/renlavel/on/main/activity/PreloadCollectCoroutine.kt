package com.renlavel.on.main.activity

import app.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * PreloadData 이벤트를 소비하는 코루틴.
 * renewalSupport에 따라 openRenewal 또는 onDone 콜백 호출
 */
class PreloadCollectCoroutine(
    private val activity: OnMainActivity,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handler when newer PreloadData arrives, and this
        // returns only when the source flow completes.
        PreloadEventFlow(EventBus.instance.eventFlow)
            .collectLatest(PreloadHandlerCoroutine(activity, onDone))
    }
}
