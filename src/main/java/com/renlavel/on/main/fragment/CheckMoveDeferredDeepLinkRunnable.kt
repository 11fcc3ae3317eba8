/*
 * Opens a deferred deep link: it builds Mover parameters for a link-detail landing with the stored
 * URL, clears the fragment's pending URL, then moves.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.main.activity.LotteMainActivity
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover

/**
 * 딥링크 이동 Runnable
 * LotteMainActivity, 링크 URL, MainBaseFragment
 */
class CheckMoveDeferredDeepLinkRunnable(
    private val afLinkUrl:String,
    private val mContext: LotteMainActivity,
    private val fragment: MainBaseFragment
) : Runnable {

    override fun run() {
        val params = Mover.Params(mContext, LandingType.LINK_DETAIL).apply {
            uriData = afLinkUrl
        }
        // Cleared before Mover.move, so the pending URL is already null even if the move throws.
        fragment.mainProperty.afLinkUrl = null
        Mover.move(params)
    }

}
