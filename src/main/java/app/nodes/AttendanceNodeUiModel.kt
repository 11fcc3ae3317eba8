/*
 * Immutable display model for one attendance node; no field has a default, so every value must be
 * passed in.
 */
package app.nodes

data class AttendanceNodeUiModel(
    val index: Int,
    val stampCount: Int,
    val status: String,
    val attendanceDate: String,
    val position: NodePosition,
    val nodeType: BonusKind,
)
