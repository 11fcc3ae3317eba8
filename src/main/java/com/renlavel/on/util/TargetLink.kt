package com.renlavel.on.util

import android.content.Context
import com.renlavel.on.mover.Mover
import link.LinkType

/**
 * Opens a module's link: url as a web landing, with the ad module number for ad click reports and
 * oputTgtCd saying where it opens (in the app or outside). A null or empty url opens nothing.
 */
fun moveToTargetLink(context: Context, url: String?, adMdulNo: String?, oputTgtCd: String?) {
    if (url.isNullOrEmpty()) return
    Mover.openLanding(
        Mover.Params(context, LinkType.WEBVIEW).apply {
            webUrl = url
            this.adMdulNo = adMdulNo
            targetLinkType = oputTgtCd
        }
    )
}

/** moveToTargetLink for callers that write context.moveToTargetLink(url, adMdulNo, oputTgtCd). */
@JvmName("moveToTargetLinkFrom")
fun Context.moveToTargetLink(url: String?, adMdulNo: String?, oputTgtCd: String?) =
    moveToTargetLink(this, url, adMdulNo, oputTgtCd)
