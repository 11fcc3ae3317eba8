/*
 * Callback that ignores its argument and hides the fragment's widget progress.
 */
package com.renlavel.on.main.fragment

internal class DismissCallback(
    private val fragment: MainBaseFragment,
) : (Any) -> Unit {
    override fun invoke(ignored: Any) {
        fragment.hideWidgetProgress()
    }
}
