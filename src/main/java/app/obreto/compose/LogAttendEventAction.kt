/*
 * Marks a node attended in the shared map. It then sends the attend_mission_completed_v2 event
 * through StampNavigator.instance, with a JSON payload built from the node and the view-model
 * stamp counts. StampClickAction hands it to completeMission beside ClearFlagAction.
 */
package app.obreto.compose

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.obreto.ObreToViewModel
import app.obreto.StampNavigator
import app.nodes.AttendanceNodeUiModel
import app.util.AppHelpers
import org.json.JSONObject

internal class LogAttendEventAction(
    private val attendedMap: SnapshotStateMap<Int, Boolean>,
    private val node: AttendanceNodeUiModel,
    private val context: Context,
    private val viewModel: ObreToViewModel
) : () -> Unit {

    override fun invoke() {
        val index = node.index
        val list = attendedMap
        // Writing the snapshot map recomposes whatever reads this node index.
        list[index] = true
        val brazeNavigator = StampNavigator.instance
        val attendDate = node.attendanceDate
        val stampCount = node.stampCount
        val nextStampCount = viewModel.getBonusStampCount(node.index)

        val params = JSONObject()
        params.put("attendDate", attendDate)
        params.put("accmStampCount", AppHelpers.unboxInt(stampCount))
        // attendCount is one-based: node index 0 reports 1, index 4 reports 5.
        params.put("attendCount", index + 1)
        params.put("totalAccmStampCount", viewModel.getStampCount())
        params.put("nextAccmStampCount", nextStampCount)

        brazeNavigator.sendBrazeTaxonomy(context, "attend_mission_completed_v2", params)
    }
}
