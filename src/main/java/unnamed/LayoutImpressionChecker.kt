/*
 * Finds a Compose layout node's bounds in window coordinates and tests whether a point falls
 * inside them. When the node cannot be measured it returns null or false instead of throwing.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.LayoutNode
import app.log2.Logger

class LayoutImpressionChecker(
    private val logger: Logger
) {

    fun getNodeBounds(
        node: LayoutNode
    ): Rect? {
        return try {
            val modifiers = node.modifierInfo
            // Prefers the first modifier when it is attached, otherwise the first attached
            // modifier, and with none falls back to the node's own coordinates.
            val coordinates = (modifiers.firstOrNull()
                ?.takeIf { it.coordinates.isAttached }
                ?: modifiers.firstOrNull { it.coordinates.isAttached })
                ?.coordinates

            val bounds = coordinates
                ?.boundsInWindow()
                ?: node.coordinates.boundsInWindow()

            bounds
        } catch (e: Exception) {
            logger.warn("Could not fetch position for LayoutNode")
            null
        }
    }

    fun containsPosition(
        node: LayoutNode,
        position: Pair<Number, Number>,
    ): Boolean {
        val bounds: Rect = getNodeBounds(node)
            ?: return false

        // Includes the left and top edges but not right and bottom, so with bounds 0,0,100,50 the
        // point (100, 10) is outside.
        return bounds.contains(
            Offset(
                x = position.first.toFloat(),
                y = position.second.toFloat()
            )
        )
    }
}
