/*
 * Callback that ignores its argument and hides the main widget.
 */
package com.renlavel.on.main.activity

class WidgetResetLambda(
    private val activity: OnMainActivity
) : Function1<Any, Unit> {
    override fun invoke(
        value: Any
    ) {
        activity.mainWidgetViewModel
            .updateVisibilityEvent(false)
    }
}
