package com.renlavel.on.main.activity

import app.eventbus.EventBus
import app.logging.Log2 as Log
import com.renlavel.on.eventBus.BusEvent.CallbackMemberInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects CallbackMemberInfo events from the event bus and passes each one to LoginEventHandler.
 */
internal class LoginEventCollector(private val activity: OnMainActivity) {
    suspend fun invoke() {
        val handler = LoginEventHandler(activity)
        // collectLatest cancels an unfinished handler call when a newer CallbackMemberInfo
        // arrives.
        LoginEventFlow(EventBus.instance.eventFlow)
            .collectLatest { handler.emit(it) }
    }
}

/**
 * Flow wrapper that passes on only the CallbackMemberInfo events of [source].
 */
internal class LoginEventFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collection subscribes to source again, wrapping the caller's collector in the
        // filter.
        source.collect(LoginEventFilter(collector))
    }
}

/**
 * Forwards only CallbackMemberInfo events to the downstream collector.
 */
internal class LoginEventFilter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every other event type is dropped silently, so downstream code can assume
        // CallbackMemberInfo.
        if (value is CallbackMemberInfo) {
            downstream.emit(value)
        }
    }
}

/**
 * Handler logic for CallbackMemberInfo events
 * Called for each event that passed LoginEventFilter.
 */
internal class LoginEventHandler(private val activity: OnMainActivity) : FlowCollector<Any?> {
    override suspend fun emit(event: Any?) {
        // Unchecked cast; throws ClassCastException for any event that did not pass
        // LoginEventFilter.
        event as CallbackMemberInfo
        Log.info(message = "login-w ${activity::class.java.simpleName} > subscribeFlow<BusEvent.CallbackMemberInfo>  - isSuccess=${event.isSuccess}")
        if (!event.isSuccess) {
            Log.error(message = "Member Info Response Fail and show Network Error Screen - Type OTHERS " + "(ltonMbGrdCd:${activity.userSession.memberBasicInfo?.ltonMbGrdCd}" + ", adltAthnYn:${activity.userSession.memberBasicInfo?.adltAthnYn})")
        } else {
            // The first successful response only sets the flag; later ones also reload the main
            // data.
            if (!activity.isMemberInfoReceived) {
                activity.isMemberInfoReceived = true
            } else {
                activity.onMainViewModel.loadMainData()
            }
            activity.onMemberInfoUpdated()
            // Pending data is handled only for a logged-in session.
            if (activity.userSession.isLoggedIn()) activity.mainProperty.pendingData?.let {
                activity.handlePendingData()
            }
        }
    }
}
