/*
 * Handles a tapped push notification. After the SDK base receiver processes the intent, it stores
 * the message id on the application's launch state. When the message carries an app link, it opens
 * that link as a detail landing through Mover.
 */
package com.renlavel.on.solution.push

import android.content.Context
import android.content.Intent
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.tms.sdk.common.util.CLog
import com.tms.sdk.push.NotificationReceiver
import link.LinkType

class NotificationClickReceiver : NotificationReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        val pushMsg = pushMsg

        CLog.d("notification is clicked = $pushMsg intent action = ${intent?.action.orEmpty()} : ${Throwable().fillInStackTrace()}")

        val appLink = appLink

        val appState = (context?.applicationContext as? LotteOnApplication)?.mainProperty
        val msgId: String? = pushMsg.msgId
        // This runs even when msgId is null, so a click without an id overwrites any earlier
        // value. It is skipped when the context is not the app's application class.
        appState?.linkUrl = msgId
        CLog.i("[NotificationClickReceiver] appLink : $appLink, msgId: $msgId")

        if (appLink != null) {
            openLink(context, appLink)
        }
    }

    private fun openLink(context: Context?, uriData: String) {
        // With a null context nothing is opened.
        context?.let { ctx ->
            val linkParams = Mover.Params(ctx, LinkType.LINK_DETAIL)
            linkParams.uriData = uriData
            Mover.openLanding(linkParams)
        }
    }
}
