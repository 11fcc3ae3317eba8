package eventbus

import com.braze.ui.inappmessage.InAppMessageOperation

/** Posted on the app's EventBus when a deep link waits in the launch state for the home screen to open it. */
object LinkEvent

/** Posted on the app's EventBus with what to do with the in-app message that is about to show. */
data class InAppMessageEvent(val operation: InAppMessageOperation)
