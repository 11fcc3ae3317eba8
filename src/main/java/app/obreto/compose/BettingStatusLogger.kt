/*
 * Adapts a two-string callback into an event log call that passes the context and fixed labels,
 * followed by the action name and status.
 */
package app.obreto.compose

import android.content.Context
import app.obreto.StampNavigator

private class BettingStatusLogger(private val context: Context) : (String, String) -> Unit {
    override fun invoke(name: String, status: String) = logBettingStatus(name, status)

    private fun logBettingStatus(actionName: String, status: String) {
        StampNavigator.logEvent(context, "엘스탬프-랜덤교환소", "stp_betting", actionName, status)
    }
}
