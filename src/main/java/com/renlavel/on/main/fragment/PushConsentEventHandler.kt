/*
 * Suspending handler that ignores the event's contents and only tells the fragment that a push
 * consent popup was requested.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.eventBus.BusEvent

internal class PushConsentEventHandler(
    private val fragment: MainBaseFragment,
) {

    suspend operator fun invoke(event: BusEvent.ShowPushConsentPopup) {
        fragment.onPushConsentRequested()
    }
}
