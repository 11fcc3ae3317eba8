/*
 * When invoked for an unattended node with no request pending, it raises the shared in-progress
 * flag. It then calls completeMission with the node's data, passing LogAttendEventAction and
 * ClearFlagAction as callbacks.
 */
package app.obreto.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.obreto.ObreToViewModel
import app.nodes.AttendanceNodeUiModel

internal class StampClickAction(
    private val isAttended: Boolean,
    private val viewModel: ObreToViewModel,
    private val stepIndex: Int,
    private val node: AttendanceNodeUiModel,
    private val inProgress: MutableState<Boolean>,
    private val attendedMap: SnapshotStateMap<Int, Boolean>,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // The flag guard drops repeat invocations until ClearFlagAction or MarkAttendedAction
        // resets it; isAttended is fixed at construction.
        if (!isAttended && inProgress.value == false) {
            inProgress.value = true
            // The count argument is one-based, so node index 0 sends 1.
            viewModel.completeMission(
                stepIndex,
                "ACCM",
                node.stampCount,
                node.attendanceDate,
                "C_ATD",
                node.index + 1,
                LogAttendEventAction(attendedMap, node, context, viewModel),
                ClearFlagAction(inProgress)
            )
        }
    }
}
