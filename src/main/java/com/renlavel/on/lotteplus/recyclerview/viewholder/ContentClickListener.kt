package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.view.View
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebConfig

/**
 * Opens a store video content in the web view. The tapped view's tag holds the content number
 * (strCtntNo); a view without one does nothing. The path under the store site is this project's
 * choice: nothing in the app names it.
 */
class ContentClickListener(private val itemView: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        val contentNo = (v?.tag as? String)?.takeIf { it.isNotEmpty() } ?: return
        Mover.move(
            Mover.Params(itemView.context, LandingType.WEBVIEW).also {
                it.webUrl = "${WebConfig.URL_LOTTE_PLUS}/ontv/content?strCtntNo=$contentNo"
            },
        )
    }
}
