/*
 * Suspending call that waits briefly, then asks the activity's main view model to move to the shop
 * URL.
 */
package com.renlavel.on.main.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedMainViewModelCall(
    private val activity: LotteMainActivity,
    private val url: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits 500 ms first; cancelling the coroutine during this wait means the move never
        // happens.
        delay(500)
        with(activity) { mainViewModel.moveToShop(url) }
    }
}
