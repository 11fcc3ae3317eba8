/*
 * This is the activity form of the notification click handler. It stores the push message id on
 * the application state and opens the app link as a detail landing when there is one. It then asks
 * the SDK to mark the message read and finishes at once, so it never stays on screen.
 */
package com.renlavel.on.solution.push

import android.content.Context
import android.os.Bundle
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.tms.sdk.common.util.CLog
import com.tms.sdk.push.NotificationClickAppCompatActivity
import link.LinkType

class NotificationClickResultActivity : NotificationClickAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no intent, nothing is recorded and finish() below is never reached.
        intent ?: return

        val pushMsg = pushMsg

        CLog.d("notification is clicked = $pushMsg intent action = ${intent.action.orEmpty()} : ${Throwable().fillInStackTrace()}")

        val appLink = appLink
        val context = applicationContext

        val appState = (context as? LotteOnApplication)?.mainProperty
        val msgId: String? = pushMsg.msgId
        appState?.linkUrl = msgId
        CLog.i("[NotificationClickResultActivity] appLink : $appLink, msgId: $msgId")
        if (appLink != null) {
            openLink(applicationContext, appLink)
        }
        // The callback only logs, and only when the returned code is "000". finish() does not wait
        // for it.
        requestReadMsg { error, msgId ->
            if ("000" == error) {
                CLog.i("[NotificationClickResultActivity] requestReadMsg : $error, msgId: $msgId")
            }
        }
        finish()
    }

    fun openLink(context: Context?, uriData: String) {
        context?.let { ctx ->
            val linkParams = Mover.Params(ctx, LinkType.LINK_DETAIL)
            linkParams.uriData = uriData
            Mover.openLanding(linkParams)
        }
    }
}
