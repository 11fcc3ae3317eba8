/*
 * Suspending action that tells the fragment's main view model to move back to home.
 */
package com.renlavel.on.main.fragment

internal class MainTabRefreshCoroutine(
    private val fragment: MainBaseFragment,
) {

    suspend operator fun invoke() {
        fragment.mainViewModel.moveToHome()
    }
}
