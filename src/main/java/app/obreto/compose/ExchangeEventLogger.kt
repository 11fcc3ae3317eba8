/*
 * Wraps StampNavigator.sendEvent so callers pass only an event name and remark, with the screen
 * name and screenSqNo fixed for this exchange screen.
 */
package app.obreto.compose

import android.content.Context
import app.obreto.StampNavigator

class ExchangeEventLogger(
    private val context: Context
) {

    fun logEvent(
        eventName: String,
        remarkValue: String
    ) {
        StampNavigator.sendEvent(
            context = context,
            screenName = "엘스탬프-정률교환소",
            screenSqNo = "stp_1on1",
            eventName = eventName,
            remarkValue = remarkValue
        )
    }

}
