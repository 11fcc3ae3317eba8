/*
 * Reports whether the scroll state sits past its start position.
 */
package app.obreto.compose

import androidx.compose.foundation.ScrollState

internal class CanScrollBack(private val scrollState: ScrollState) : () -> Boolean {

    override fun invoke() = scrollState.value > 0
}
