/*
 * Callback that forwards a slide popup's boolean result to the fragment's slidePopupResult.
 */
package com.renlavel.on.main.fragment

internal class SlidePopupResultReference(
    private val fragment: MainBaseFragment,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.slidePopupResult(result)
    }
}
