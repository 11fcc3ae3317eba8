/*
 * Invoke with a scope receiver that launches the push consent collector in that scope. Collection
 * runs until the scope is cancelled or the flow ends.
 */
package com.renlavel.on.main.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PushConsentScopeLauncher(
    private val fragment: MainBaseFragment,
) {

    operator fun CoroutineScope.invoke() {
        launch {
            PushConsentFlowCollector(fragment).invoke()
        }
    }
}
