package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent.CallbackMemberInfo
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Log2 as Log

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
