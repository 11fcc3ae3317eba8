/*
 * When invoked, shows the mission message for the captured mission data. The mall number comes
 * from the view model at invocation time, not at construction.
 */
package app.obreto.compose

import android.content.Context
import app.obreto.ObreToViewModel
import com.renlavel.on.retrofit.model.ObreToMissionListModel

internal class MallLaunchAction(
    private val context: Context,
    private val data: ObreToMissionListModel.Data,
    private val viewModel: ObreToViewModel
) : Function0<Unit> {
    override fun invoke() {
        showMissionMessage(
            context, data, viewModel.mainProperty.data.mallNo
        )
    }
}
