package app.obreto.compose

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.obreto.ObreToViewModel
import app.util.AppColors
import kotlinx.coroutines.flow.FlowCollector

internal class ColorModeCollector(
    private val view: View,
    private val viewModel: ObreToViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        applyColorMode(value)
    }

    private fun applyColorMode(value: Boolean) {
        // true selects paletteColor69, false paletteColor169. The same flag is mirrored into the
        // dialog flow.
        val color = if (value) AppColors.paletteColor69 else AppColors.paletteColor169
        setStatusBarColor(view, color)
        viewModel.getDialogFlowHolder().value = value
    }
}

/** Paints the status bar of the activity that shows the view; a view outside an activity is left alone. */
internal fun setStatusBarColor(view: View, color: Color) {
    (view.context as? Activity)?.window?.statusBarColor = color.toArgb()
}
