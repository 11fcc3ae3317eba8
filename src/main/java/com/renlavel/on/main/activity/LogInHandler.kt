package com.renlavel.on.main.activity

import app.logging.Log2
import com.renlavel.on.eventBus.BusEvent

class LogInHandler(
    private val activity: OnMainActivity
) {
    suspend operator fun invoke(event: BusEvent.LogIn) {
        val className = activity.javaClass.simpleName
        Log2.info(
            "login-w " +
                className +
                " > subscribeFlow<BusEvent.LogIn>  - isLogin=" +
                event.isLogin +
                ", preProcessMemberInfo=" +
                activity.preProcessMemberInfo +
                ", fromSplash=" +
                event.fromSplash
        )
        // Events from splash are only logged. The session is not refreshed and the
        // login-in-progress flag is left unchanged.
        if (!event.fromSplash) {
            // A login without preprocessed member info refreshes the session. Otherwise the flag
            // is set and the main properties are refreshed.
            if (event.isLogin && !activity.preProcessMemberInfo) {
                activity.userSession.refreshSession()
            } else {
                activity.preProcessMemberInfo = true
                activity.mainProperty.refresh()
            }
            // Cleared after either branch.
            activity.setLoginInProgress(false)
        }
    }
}
