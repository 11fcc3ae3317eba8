/*
 * Answers a login event by fetching member info, with a forced refresh when the config flag is
 * set, and answers a logout by sending the activity home.
 */
package com.renlavel.on.velrito

import app.logging.Log2
import com.renlavel.on.eventBus.BusEvent

class LoginEventHandler(private val activity: VelriToActivity) {
    fun handle(event: BusEvent.LogIn) {
        if (event.isLogin) {
            Log2.i("login-w ${activity::class.java.simpleName} > initBusEvent() - isForceReAuth= ${activity.configValue.forceReauth}")
            val isForceReAuth = activity.configValue.forceReauth

            if(isForceReAuth) {
                // The flag is cleared first, so only this login forces a refresh and later logins
                // take the plain fetch.
                activity.configValue.forceReauth = false
                activity.velriToViewModel.userSession.fetchMemberInfo(forceRefresh = true)
                activity.mainWidgetViewModel.expandAndResetHeader()
            } else {
                activity.velriToViewModel.userSession.fetchMemberInfo()
            }
        }else {
            activity.goHome()
        }
    }
}
