/*
 * On disposal, paints the status bar paletteColor69, the colour ColorModeCollector uses for true,
 * and sets the dialog flow holder false.
 */
package app.obreto.compose

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import app.obreto.ObreToViewModel
import app.util.AppColors

internal class ColorModeDisposable(
    private val view: View,
    private val viewModel: ObreToViewModel
) : DisposableEffectResult {
    override fun dispose() {
        setStatusBarColor(view, AppColors.paletteColor69)
        viewModel.getDialogFlowHolder().value = false
    }
}
