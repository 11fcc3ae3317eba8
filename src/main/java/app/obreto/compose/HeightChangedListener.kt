/*
 * Copies the measured layout height, in pixels, into the given float state on every call.
 */
package app.obreto.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

private class HeightChangedListener(private val state: MutableFloatState) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.floatValue = coordinates.size.height.toFloat()
    }
}
