package app.obreto.compose

import androidx.compose.runtime.DisposableEffectResult
import app.obreto.ObreToViewModel

// Resets the notice state to false when the effect leaves composition
private class SetFalseDisposable(private val viewModel: ObreToViewModel) : DisposableEffectResult {
    /**
     * Also runs when the effect's keys change, before the effect restarts.
     */
    override fun dispose() { viewModel.getNoticeState().value = false }
}
