/*
 * Holds one step of a change from value toward nextValue.
 */
package app.subheader

internal data class RollerAnimation(
    val value: Any?,
    val nextValue: Any?,
    val fraction: Float = 0f,
    val isFinished: Boolean = false,
)
