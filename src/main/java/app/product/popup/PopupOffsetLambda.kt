/*
 * Offset provider that returns the same IntOffset for every Density, ignoring its argument.
 */
package app.product.popup

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PopupOffsetLambda(private val offset: IntOffset) : Function1<Density, IntOffset> {

    override fun invoke(p1: Density): IntOffset {
        return offset
    }
}
