package app.product.option

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntOffset
import app.product.popup.showMessagePopup
import app.theme.PretendardTheme
import kotlin.math.roundToInt

/**
 * The delivery tooltip: shows message until the buyer dismisses it, then reports that through
 * onDismiss. A new message shows again.
 */
@Composable
fun TooltipHost(message: String, onDismiss: () -> Unit) {
    PretendardTheme {
        // 20dp at system density, rounded to the nearest pixel: density 2.75 gives 55px.
        val y = (20 * Resources.getSystem().displayMetrics.density).roundToInt()
        var visible by remember(message) { mutableStateOf(true) }
        showMessagePopup(
            message = message,
            offset = IntOffset(0, y),
            isVisible = visible,
            setIsVisible = { shown ->
                visible = shown
                if (!shown) onDismiss()
            },
        )
    }
}
