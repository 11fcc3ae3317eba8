/*
 * Claims a mission by marking it completed in the view model by its number. It then sets the
 * shared boolean state to false.
 */
package app.obreto.compose

import androidx.compose.runtime.MutableState
import app.obreto.ObreToViewModel
import app.util.CollectionUtils
import com.renlavel.on.retrofit.model.ObreToMissionListModel

internal class MissionClaimAction(
    private val viewModel: ObreToViewModel,
    private val data: ObreToMissionListModel.Data,
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.markMissionCompleted(CollectionUtils.unboxInt(data.missionNumber))
        // This is set only after the view model call returns, so the flag stays true if marking
        // throws.
        state.value = false
    }
}
