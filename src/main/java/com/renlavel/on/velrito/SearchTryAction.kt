package com.renlavel.on.velrito

import app.header.HeaderNavigator

/**
 * Tapping this logs a "srch_srchtry" event and then opens search for the current header's mall.
 */
class SearchTryAction(
    private val context: VelriToActivity,
    private val type: String,
    private val activity: VelriToActivity
) : Function1<Boolean, Unit> {

    override fun invoke(clicked : Boolean) {
        LotteScreenLogger.sendEvent(
            context = context,
            type = type,
            name = "srch_srchtry"
        )
        // The click was logged above, so the navigator does not log it again.
        HeaderNavigator.navigateToSearch(
            context = activity,
            mallNo = activity.headerType?.mallNo ?: "",
            trackClick = false
        )
    }
}
