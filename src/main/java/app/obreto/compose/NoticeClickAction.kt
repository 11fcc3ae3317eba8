package app.obreto.compose

import android.content.Context
import androidx.compose.runtime.State
import app.obreto.HomeRouteProvider
import app.obreto.StampNavigator
import com.renlavel.on.retrofit.model.ObreToNoticeModel

/**
 * Logs the click with tracking labels first, then opens the notice link by its type code.
 */
internal class NoticeClickAction(
    private val context: Context,
    private val notice: ObreToNoticeModel.Data.Notice,
    private val state: State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The route label comes from the state value read at click time, not at construction.
        StampNavigator.logEvent(
            context, "엘스탬프-홈", HomeRouteProvider.INSTANCE.routeFor(state.value), "stp_ad_btn", "ad_" + notice.notiNm
        )
        StampNavigator.openLink(context, notice.lnkUrl, notice.lnkTypCd)
    }
}
