/*
 * Close callback that marks the fragment's popup as no longer showing.
 */
package com.renlavel.on.main.fragment

internal class PushConsentDismissAction(
    private val fragment: MainBaseFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.updatePopupShowing(false)
    }
}
