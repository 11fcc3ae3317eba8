package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebConfig
import link.LinkType

/**
 * The ONers membership screen. It is the ONers page of the web site, so start opens that page in
 * the app's web view.
 */
class LotteOnersActivity private constructor() {
    companion object {
        /** The screen transition the caller asks for; the web view has a single one. */
        enum class AnimationModes { LOTTE_ON }

        fun start(context: Context, mode: AnimationModes) {
            Mover.openLanding(Mover.Params(context, LinkType.WEBVIEW).apply {
                webUrl = WebConfig.URL_ONERS_DETAIL
            })
        }
    }
}
