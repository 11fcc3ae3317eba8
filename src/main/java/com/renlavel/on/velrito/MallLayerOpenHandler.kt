/*
 * When invoked, logs a "mall_layer_open" screen event and then asks the view model to load the
 * mall popup.
 */
package com.renlavel.on.velrito

class MallLayerOpenHandler(
    private val activity: VelriToActivity,
    private val screenName: String,
    private val velriToActivity: VelriToActivity
) : (Boolean) -> Unit
{
    override fun invoke(selected: Boolean) {
        LotteScreenLogger.sendEvent(activity, screenName, "mall_layer_open")
        velriToActivity.velriToViewModel.loadMallPopup()
    }
}
