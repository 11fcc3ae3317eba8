/*
 * Composable that draws the push consent popup, visible according to the fragment's popup-showing
 * check. Its close action clears that flag through updatePopupShowing(false).
 */
package com.renlavel.on.main.fragment

import androidx.compose.runtime.Composable
import app.dialog.PushConsentPopup

internal class PushConsentPopupContent(
    private val fragment: MainBaseFragment,
) {

    @Composable
    operator fun invoke() {
        PushConsentPopup(
            visible = fragment.checkPopupShowing(),
            onClose = PushConsentDismissAction(fragment)
        )
    }
}
