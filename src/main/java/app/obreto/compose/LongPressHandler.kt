/*
 * Handles a long press on the purchase stamp area: it logs the press, sends an analytics event,
 * then selects "ALL".
 */
package app.obreto.compose

import android.content.Context
import androidx.compose.ui.geometry.Offset
import app.obreto.StampNavigator
import app.logging.Log2

internal class LongPressHandler(
    private val context: Context,
    private val onSelect: Function1<String?, Unit>
) : Function1<Offset, Unit> {
    /**
     * The press offset is ignored, so every long press has the same effect.
     */
    override fun invoke(offset: Offset) {
        Log2
            .log("ObreTo, 구매스탬프 클릭영역, 롱클릭 발생")
        StampNavigator.logEvent(
            context, "엘스탬프-구매 미션", "stp_purchase", "stp_touch_long"
        )
        onSelect.invoke("ALL")
    }
}
