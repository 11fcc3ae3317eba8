/*
 * Click handler for a stamp header notice: only when the notice has a non-empty link does it log
 * the top-banner click and open that link with its link type.
 */
package app.obreto.compose

import android.content.Context
import app.obreto.StampNavigator
import com.renlavel.on.retrofit.model.ObreToNoticeModel

/**
 * Being a () -> Unit, an instance can be passed anywhere a plain click lambda is expected.
 */
internal class HeaderNoticeClickAction(
    private val notice: ObreToNoticeModel.Data.Notice,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val lnkUrl = notice.lnkUrl
        if (lnkUrl?.isNotEmpty() == true) {
            StampNavigator.logEvent(context, "엘스탬프", "stp_header", "stp_topbnr")
            StampNavigator.openLink(context, notice.lnkUrl, notice.lnkTypCd)
        }
    }
}
