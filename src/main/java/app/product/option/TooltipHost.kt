package app.product.option

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import app.product.popup.showMessagePopup
import app.theme.PretendardTheme
import kotlin.math.roundToInt

@Composable
fun TooltipHost(message: String, viewHolder: PdDeliveryViewHolder) {
    PretendardTheme {
        // 20dp at system density, rounded to the nearest pixel: density 2.75 gives 55px.
        val y = (20 * Resources.getSystem().displayMetrics.density).roundToInt()
        // Shown state is read from and written back to the view holder.
        showMessagePopup(
            message = message,
            offset = IntOffset(0, y),
            visible = PdDeliveryViewHolder.readShown(viewHolder),
            onVisibleChange = { shown ->
                PdDeliveryViewHolder.writeShown(viewHolder, shown)
            },
        )
    }
}
