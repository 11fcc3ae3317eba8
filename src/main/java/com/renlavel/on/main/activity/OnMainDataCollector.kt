/*
 * Turns each main-data emission into a bind, then shows the in-app message.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.retrofit.model.OnMainData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each non-null OnMainData to the activity.
 */
internal class OnMainDataCollector(private val activity: OnMainActivity) : FlowCollector<OnMainData?> {

    override suspend fun emit(onMainData: OnMainData?) {
        // Null emissions are dropped, so the message never shows without bound data.
        onMainData?.let {
            activity.bindMainData(it)
            activity.showInAppMessage()
        }
    }
}
