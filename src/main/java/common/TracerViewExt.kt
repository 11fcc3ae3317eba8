package common

import android.view.View
import app.product.ApprovalStatus
import com.renlavel.on.product.ui.view.PdTracerWaitLayerView
import java.text.NumberFormat
import java.util.Locale

/**
 * Shows a tracer answer on the waiting layer: the state, and the waiting count formatted with
 * thousands separators (e.g. 12,345). With showIfHidden the layer is brought up when it is not
 * visible yet.
 */
fun PdTracerWaitLayerView.updateTracerView(waitCnt: Int?, uiState: ApprovalStatus, showIfHidden: Boolean) {
    val formattedCount = waitCnt?.let { NumberFormat.getNumberInstance(Locale.KOREA).format(it) }
    updateState(formattedCount, uiState)
    if (showIfHidden && visibility != View.VISIBLE) show()
}
