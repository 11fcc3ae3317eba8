/*
 * Dumps a mover's post URL and post parameters to the debug log, usable anywhere a (Mover.Params)
 * -> Unit function is expected.
 */
package com.renlavel.on.product.ui.view.customview

import com.renlavel.on.core.utils.Logger
import com.renlavel.on.core.utils.log
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.sub.POST_MOVER_TAG

object CostSaveParamsLogger : (Mover.Params) -> Unit {
    override fun invoke(params: Mover.Params) {
        Logger.d(POST_MOVER_TAG, "linkAndParams linkUrl = ${params.postUrl}")
        Logger.d(POST_MOVER_TAG, "=============== postParamsFromLinkAndParams ============= ")
        // With null params the two banners print back to back.
        params.postParams?.log()
        Logger.d(POST_MOVER_TAG, "=============== postParams ============= ")
    }
}
