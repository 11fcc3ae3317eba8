/*
 * Sends an analytics view-content event for a notice. The event label is the notice name prefixed
 * with "ad_".
 */
package app.obreto.compose

import android.content.Context
import androidx.compose.runtime.State
import app.obreto.HomeRouteProvider
import app.obreto.StampNavigator
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.ObreToNoticeModel

internal class NoticeViewAction(
    private val notice: ObreToNoticeModel.Data.Notice,
    private val context: Context,
    private val state: State<Boolean>
) : Function1<String, Unit> {
    /**
     * The string argument is ignored. The route comes from HomeRouteProvider, using the boolean
     * state's value at send time, so it follows later changes to that state.
     */
    override fun invoke(it: String) {
        StampNavigator.sendGaEvent(
            context,
            "엘스탬프-홈",
            HomeRouteProvider.INSTANCE.routeFor(state.value),
            "stp_ad_btn_view",
            "ad_" + notice.notiNm,
            LotteScreenFA.EventType.EVENT_VIEW_CONTENT
        )
    }
}
