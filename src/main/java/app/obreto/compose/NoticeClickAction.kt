package app.obreto.compose

import android.content.Context
import androidx.compose.runtime.State
import app.obreto.HomeRouteProvider
import app.obreto.StampNavigator
import com.renlavel.on.retrofit.model.ObreToNoticeModel

/**
 * Runs openLink with tracking labels first, then opens the notice link by its type code.
 */
internal class NoticeClickAction(
    private val context: Context,
    private val notice: ObreToNoticeModel.Data.Notice,
    private val state: State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The route label comes from the state value read at click time, not at construction.
        StampNavigator.openLink(
            context, "엘스탬프-홈", HomeRouteProvider.routeFor(
                readBooleanState(
                    state
                )
            ), "stp_ad_btn", "ad_" + notice.notiNm
        )
        StampNavigator.openLinkByType(context, notice.lnkUrl, notice.lnkTypCd)
    }
}
