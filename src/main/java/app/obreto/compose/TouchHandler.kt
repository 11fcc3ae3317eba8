/*
 * Handles a tap on the purchase stamp area: it logs the tap, sends an analytics event, then
 * selects with an empty string.
 */
package app.obreto.compose

import android.content.Context
import androidx.compose.ui.geometry.Offset
import app.obreto.StampNavigator
import app.logging.Log2

internal class TouchHandler(
    private val context: Context,
    private val onSelect: Function1<String?, Unit>
) : Function1<Offset, Unit> {
    /**
     * The tap offset is ignored, so every tap has the same effect.
     */
    override fun invoke(offset: Offset) {
        Log2
            .log("ObreTo, 구매스탬프 클릭영역, 클릭 발생")
        StampNavigator.logEvent(
            context, "엘스탬프-구매 미션", "stp_purchase", "stp_touch"
        )
        onSelect.invoke("")
    }
}
