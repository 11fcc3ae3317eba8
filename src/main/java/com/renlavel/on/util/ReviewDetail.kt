package com.renlavel.on.util

import android.content.Context
import app.webview.WebUrls
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover

/** Opens the detail page of review [rvNo] in the web view; a missing number opens nothing. */
fun moveToReviewDetailUrl(context: Context, rvNo: String?) {
    if (rvNo.isNullOrEmpty()) return
    Mover.move(
        Mover.Params(context, LandingType.WEBVIEW).apply {
            webUrl = String.format(WebUrls.INSTANCE.reviewDetailUrl, rvNo)
        },
    )
}

/** [moveToReviewDetailUrl] for callers that start from the context. */
@JvmName("moveToReviewDetailUrlOf")
fun Context.moveToReviewDetailUrl(rvNo: String?) = moveToReviewDetailUrl(this, rvNo)
