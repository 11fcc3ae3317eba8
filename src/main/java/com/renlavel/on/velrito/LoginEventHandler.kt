package com.renlavel.on.velrito

import app.logging.Log2
import com.renlavel.on.eventBus.BusEvent
import app.di2.LoginManager

class LoginEventHandler(private val activity: VelriToActivity) {
    fun handle(event: BusEvent.LogIn) {
        // A logout event sends the user home instead of reloading member info.
        if (event.isLogin) {
            Log2.i("login-w ${activity::class.java.simpleName} > initBusEvent() - isForceReAuth= ${activity.configValue.isForceReAuth}")
            val isForceReAuth = activity.configValue.isForceReAuth

            // The flag is cleared before refreshing, so later login events take the reload path.
            if(isForceReAuth) {
                activity.configValue.isForceReAuth = false
                LoginManager.refreshMemberInfo(activity.velriToViewModel.userSession)
                activity.mainWidgetViewModel.expandAndResetHeader()
            } else {
                LoginManager.reloadMemberInfo(activity.velriToViewModel.userSession)
            }
        }else {
            activity.onGoHome()
        }
    }
}
