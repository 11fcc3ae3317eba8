/*
 * Writes a Mover.Params to the app log: the post URL, a banner line, every postParams entry when
 * present, then a second banner. Being a Function1, it fits anywhere a (Mover.Params) -> Unit is
 * expected, and invoke just forwards to logParams.
 */
package app.product.option

import app.logging.Log2.Logger as AppLog
import app.logging.LogUtils
import app.mover.web.LogTagProvider
import com.renlavel.on.mover.Mover

object LinkParamsLogger : Function1<Mover.Params, Unit> {
    fun logParams(params: Mover.Params) {
        val logger = AppLog
        logger.logKeyValue(
            LogTagProvider.tag(),
            "linkAndParams linkUrl = ${params.postUrl}",
        )
        logger.logKeyValue(
            LogTagProvider.tag(),
            "=============== postParamsFromLinkAndParams ============= ",
        )
        val postParams = params.postParams
        // With null postParams only the URL and both banners are logged.
        if (postParams != null) {
            LogUtils.logAll(postParams)
        }
        logger.logKeyValue(
            LogTagProvider.tag(),
            "=============== postParams ============= ",
        )
    }

    override fun invoke(params: Mover.Params) {
        logParams(params)
    }
}
