/*
 * Resets the offerwall SDK user id to null when invoked.
 */
package app.di2

import offerwall.core.OfferwallSdk

object ClearSessionAction : (LoginManager) -> Unit {
    override fun invoke(loginManager: LoginManager) {
        OfferwallSdk.setUserId(null)
    }
}
