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
            // A login without preprocessed member info fetches the member info. Otherwise the flag
            // is set and the member-bound launch state is reset.
            if (event.isLogin && !activity.preProcessMemberInfo) {
                activity.userSession.fetchMemberInfo()
            } else {
                activity.preProcessMemberInfo = true
                activity.mainProperty.resetState()
            }
            // Cleared after either branch.
            activity.setLoginInProgress(false)
        }
    }
}
