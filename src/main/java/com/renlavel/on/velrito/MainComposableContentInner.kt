/*
 * Renders the main composable with the given sub-header and passes on the activity's two view
 * models instead of the activity itself.
 */
package com.renlavel.on.velrito

import androidx.compose.runtime.Composable
import app.subheader.SubHeaderData
import velrito.view.compose.VelriToMainComposable

@Composable
internal fun MainComposableContentInner(
    subHeader: SubHeaderData,
    activity: VelriToActivity
) {
    VelriToMainComposable(
        header = subHeader,
        viewModel = activity.velriToViewModel,
        widgetViewModel = activity.mainWidgetViewModel
    )
}
