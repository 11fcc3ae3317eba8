/*
 * Receives a Firebase push token as a function value, logs a timing entry, then registers the
 * token with Airbridge.
 */
package com.renlavel.on.application

import co.ab180.airbridge.Airbridge
import app.logging.Log2

object PushTokenRegistrar : (String) -> Unit {
    override fun invoke(pushToken: String) {
        Log2.logger.logTiming("DEEPLINK", "deeplink register token ---------}")
        Airbridge.registerPushToken(pushToken)
    }
}
