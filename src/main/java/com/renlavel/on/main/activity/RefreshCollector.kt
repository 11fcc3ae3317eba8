package com.renlavel.on.main.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * On each refresh signal, binds the view model's current main data again.
 */
internal class RefreshCollector(private val activity: OnMainActivity) : FlowCollector<Int> {

    /**
     * refreshType is not read; every signal rebinds the view model's current value.
     */
    override suspend fun emit(refreshType: Int) {
        val data = activity.onMainViewModel.onMainData.value
        if (data != null) {
            activity.bindMainData(data)
            // The pending landing is cleared only when there was data to bind.
            activity.setPendingLanding(null)
            activity.showInAppMessage()
        }
    }
}
