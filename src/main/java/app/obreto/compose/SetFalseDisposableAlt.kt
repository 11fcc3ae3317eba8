/*
 * On dispose, sets the view model's notice state back to false.
 */
package app.obreto.compose

import androidx.compose.runtime.DisposableEffectResult
import app.obreto.ObreToViewModel

private class SetFalseDisposableAlt(private val viewModel: ObreToViewModel) : DisposableEffectResult {
    override fun dispose() { viewModel.getNoticeState().value = false }
}
