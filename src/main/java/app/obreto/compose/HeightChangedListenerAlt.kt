/*
 * Writes the node's pixel height, converted to a float, into the shared state each time it is
 * invoked.
 */
package app.obreto.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

private class HeightChangedListenerAlt(private val state: MutableFloatState) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.floatValue = coordinates.size.height.toFloat()
    }
}
