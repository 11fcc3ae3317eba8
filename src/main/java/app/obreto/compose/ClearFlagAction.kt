/*
 * Resets the shared in-progress flag to false, reopening the StampClickAction guard.
 */
package app.obreto.compose

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(
    private val inProgress: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        inProgress.value = false
    }
}
