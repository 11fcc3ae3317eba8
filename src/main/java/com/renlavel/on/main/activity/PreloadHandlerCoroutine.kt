/*
 * Reacts to a PreloadData event once preload data is set, choosing from the activity's feature
 * flag between the companion's openRenewal and the onDone callback.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent.PreloadData
import com.renlavel.on.retrofit.model.Preload.FeatureFlag

/** PreloadData 처리 — renewalSupport 여부에 따라 분기하고 onDone 콜백 호출 */
class PreloadHandlerCoroutine(
    private val activity: OnMainActivity,
    private val onDone: () -> Unit,
) : suspend (PreloadData) -> Unit {
    override suspend fun invoke(value: PreloadData) {
        // Events with isSetPreloadData false are ignored, and neither branch runs.
        if (value.isSetPreloadData) {
            val featureFlag: FeatureFlag? = activity.mainProperty.featureFlag
            // Only an explicit false opens renewal; a null flag or null renewalSupport, like true,
            // falls through to onDone.
            if (featureFlag?.renewalSupport == false) {
                OnMainActivity.Companion.openRenewal(activity)
            } else {
                onDone()
            }
        }
    }
}
