/*
 * Marks the node attended in the shared map and records it through markStampCompleted with the
 * same index. It then clears the in-progress flag, so StampClickAction accepts new requests again.
 */
package app.obreto.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.obreto.ObreToViewModel
import app.nodes.AttendanceNodeUiModel

internal class MarkAttendedAction(
    private val attendedMap: SnapshotStateMap<Int, Boolean>,
    private val node: AttendanceNodeUiModel,
    private val viewModel: ObreToViewModel,
    private val inProgress: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        attendedMap[node.index] = true
        viewModel.markStampCompleted(node.index)
        inProgress.value = false
    }
}
