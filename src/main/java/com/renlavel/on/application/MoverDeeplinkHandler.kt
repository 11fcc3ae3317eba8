/*
 * Sends every Braze deeplink to the Mover landing flow. Whatever its scheme, the URI's string form
 * is opened as a WEBVIEW link with the given context.
 */
package com.renlavel.on.application

import android.content.Context
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction
import com.renlavel.on.mover.Mover
import link.LinkType

class MoverDeeplinkHandler : BrazeDeeplinkHandler() {

    override fun gotoUri(context: Context, uriAction: UriAction) {
        val params = Mover.Params(context, LinkType.WEBVIEW)
        params.setWebUrl(uriAction.uri.toString())
        Mover.openLanding(params)
    }
}
