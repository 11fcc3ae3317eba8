/*
 * Coroutine body that ignores its scope and asks the activity's onMainViewModel to move to home.
 */
package com.renlavel.on.main.activity

import kotlinx.coroutines.CoroutineScope

/** onMainViewModel의 moveToHome을 호출하는 코루틴 */
class MainViewModelRefreshCoroutine(private val activity: OnMainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onMainViewModel.moveToHome()
    }
}
