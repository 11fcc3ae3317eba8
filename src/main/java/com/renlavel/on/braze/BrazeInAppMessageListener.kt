/*
 * Acts as the app's Braze in-app message manager listener, shared through one lazily created
 * instance. A caller can set a one-shot operation with updatePendingOperation, and
 * beforeInAppMessageDisplayed returns it for the next message and then reverts to DISPLAY_NOW.
 * Before a message view opens, BrazeManager.hideInAppMessage is called first. Clicks on a message
 * with a non-blank URI go to uriClickCallback, and other clicks get Braze's default handling.
 */
package com.renlavel.on.braze

import android.view.View
import app.list.nullIfEmpty
import app.logging.Log2
import app.ui.decor.runSafely
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

class BrazeInAppMessageListener : IInAppMessageManagerListener {

    private var pendingOperation = InAppMessageOperation.DISPLAY_NOW

    /**
     * Receives the trimmed URI; even when this is null, a click with a URI still reports true, so
     * Braze's default click handling is skipped.
     */
    var uriClickCallback: ((String) -> Unit)? = null

    companion object {
        private var _instance: BrazeInAppMessageListener? = null

        /**
         * Creates the listener on first call and returns that same object afterwards.
         */
        fun getInstance(): BrazeInAppMessageListener {
            if (_instance == null) {
                _instance = BrazeInAppMessageListener()
            }
            return _instance ?: throw UninitializedPropertyAccessException("_instance")
        }
    }

    fun updatePendingOperation(isDisplayNow: InAppMessageOperation) {
        pendingOperation = isDisplayNow
    }

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        Log2.logTiming("Braze debug", "beforeInAppMessageDisplayed message : ${inAppMessage.message}, messageType : ${inAppMessage.messageType}, isDisplayNow : $pendingOperation")

        // Copies the pending value before the reset below overwrites it.
        val operation = when (pendingOperation) {
            InAppMessageOperation.DISPLAY_LATER -> InAppMessageOperation.DISPLAY_LATER
            InAppMessageOperation.DISPLAY_NOW -> InAppMessageOperation.DISPLAY_NOW
            InAppMessageOperation.REENQUEUE -> InAppMessageOperation.REENQUEUE
            InAppMessageOperation.DISCARD -> InAppMessageOperation.DISCARD
        }
        // The requested operation applies to one message only
        pendingOperation = InAppMessageOperation.DISPLAY_NOW
        return operation
    }

    override fun beforeInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
        BrazeManager.hideInAppMessage()
        super.beforeInAppMessageViewOpened(inAppMessageView, inAppMessage)
    }

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
        // The trim makes a blank URI empty, which nullIfEmpty turns into null: "  " becomes "" and
        // then null, so control falls to the super call.
        return runSafely { inAppMessage.uri?.toString()?.trim() }
            .nullIfEmpty()
            ?.run {
                uriClickCallback?.invoke(this)
                true
            } ?: super.onInAppMessageClicked(inAppMessage)
    }
}
