/*
 * Click handler that logs a "goback" selection event and then sends the back press to the
 * activity's dispatcher, so any registered back callbacks run.
 */
package com.renlavel.on.velrito

class GoBackAction(
    private val context: VelriToActivity,
    private val type: String,
    private val activity: VelriToActivity
) : Function1<Boolean, Unit> {

    override fun invoke(clicked : Boolean) {
        LotteScreenLogger.sendEvent(
            context = context,
            type = type,
            name = "goback"
        )
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
