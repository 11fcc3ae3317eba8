/*
 * Dismisses by setting the shared boolean state to false, with no other effect.
 */
package app.obreto.compose

import androidx.compose.runtime.MutableState

internal class MissionDismissAction(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
